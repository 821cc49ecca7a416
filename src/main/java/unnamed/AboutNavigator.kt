/*
 * Turns this destination into an explicit intent naming the about activity, built from the given
 * context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.AboutActivity

/** Opens the about screen. */
object AboutNavigator : Destination {
    override fun toIntent(context: Context) = Intent(context, AboutActivity::class.java)
}
