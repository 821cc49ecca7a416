package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.syvolix.client.presentation.ui.splash.SplashActivity

/** Opens [path] as a deep link: the splash screen resolves it, as it does a link from outside the app. */
class DeepLinkPathNavigation(val path: String) : Destination {
    override fun intent(context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse(path), context, SplashActivity::class.java)
}
