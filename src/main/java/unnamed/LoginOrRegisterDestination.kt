/*
 * Carries the entry point and the checkout redirect flag to the login-or-register screen as Intent
 * extras, and rebuilds the same destination from such an Intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity

class LoginOrRegisterDestination(val entryPoint: LoginOrRegisterActivity.Companion.Destination, val redirectToCheckout: Boolean) :
        Destination {

    override fun toIntent(context: Context): Intent {
        val intent = Intent(context, LoginOrRegisterActivity::class.java)
        // The entry point is stored by its enum name so that fromIntent can restore it with
        // valueOf.
        return intent.withExtras(
            EXTRA_REDIRECT_TO_CHECKOUT to redirectToCheckout,
            EXTRA_ENTRY_POINT to entryPoint.name
        )
    }

    companion object {
        private const val EXTRA_REDIRECT_TO_CHECKOUT = "EXTRA_REDIRECT_TO_CHECKOUT"
        private const val EXTRA_ENTRY_POINT = "EXTRA_ENTRY_POINT"

        fun fromIntent(intent: Intent): LoginOrRegisterDestination {
            // A missing flag reads as false.
            val redirect = intent.getBooleanExtra(EXTRA_REDIRECT_TO_CHECKOUT, false)
            // The entry point extra is required: if it is absent, !! throws NullPointerException,
            // and a name that matches no constant makes valueOf throw IllegalArgumentException.
            val entryPointName = intent.getStringExtra(EXTRA_ENTRY_POINT)!!
            val entryPoint = LoginOrRegisterActivity.Companion.Destination.valueOf(entryPointName)
            return LoginOrRegisterDestination(entryPoint, redirect)
        }
    }
}
