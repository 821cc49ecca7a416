package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.splash.SplashActivity

object SplashIntentProvider : Destination {

    override fun createIntent(context: Context): Intent {
        return Intent(context, SplashActivity::class.java).apply {
            // Flags are assigned, not added, so NEW_TASK and CLEAR_TASK are the only flags set.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
    }

}
