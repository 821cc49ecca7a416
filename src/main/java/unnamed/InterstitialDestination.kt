/*
 * Carries an action id and a URL to InterstitialActivity as intent extras and rebuilds them from
 * an intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.interstitial.InterstitialActivity

class InterstitialDestination(
    /*
    Identificador da ação; -1 quando não vem no intent
     */
    val actionId: Int,

    val url: String,
) : Destination {
    /**
     * The extra keys must match those read back in fromIntent.
     */
    override fun toIntent(context: Context) = Intent(context, InterstitialActivity::class.java).putExtras(
        "EXTRA_ACTION_ID" to actionId,
        "EXTRA_URL" to url,
    )

    companion object {
        fun fromIntent(intent: Intent) = with(intent) {
            // A missing URL extra becomes an empty string.
            InterstitialDestination(
                actionId = getIntExtra("EXTRA_ACTION_ID", -1),
                url = getStringExtra("EXTRA_URL").orEmpty(),
            )
        }


    }
}
