package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.main.MainActivity

/**
 * Opens the home screen as the only screen of the task. [payload] is what the home screen starts
 * from (the code of a deep-link coupon, or empty).
 */
class MainArgs(val payload: String = "") : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra(EXTRA_PAYLOAD, payload)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

    companion object {
        private const val EXTRA_PAYLOAD = "EXTRA_PAYLOAD"

        fun fromIntent(intent: Intent) = MainArgs(intent.getStringExtra(EXTRA_PAYLOAD).orEmpty())
    }
}
