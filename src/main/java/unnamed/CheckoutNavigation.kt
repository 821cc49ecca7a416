/*
 * Builds the intent that opens the checkout screen; it carries no extras.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.checkout.CheckoutActivity

object CheckoutNavigation : Destination {
    override fun intent(context: Context) = Intent(context, CheckoutActivity::class.java)
}
