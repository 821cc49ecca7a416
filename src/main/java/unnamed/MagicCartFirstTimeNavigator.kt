/*
 * A stateless Destination whose intent opens MagicCartFirstTimeActivity from the given context.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.main.shopping.magiccart.MagicCartFirstTimeActivity

object MagicCartFirstTimeNavigator : Destination {

    override fun intent(context: Context): Intent {
        return Intent(context, MagicCartFirstTimeActivity::class.java)
    }
}
