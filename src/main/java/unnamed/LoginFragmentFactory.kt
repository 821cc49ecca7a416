/*
 * Builds the login-or-register fragment, passing the entry-point destination in its arguments by
 * enum name. fromBundle reverses this, so a bundle carrying that argument can rebuild an equal
 * factory.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity.Companion.Destination

class LoginFragmentFactory(
    val entryPoint: Destination
) : BottomSheetLauncher  {
    companion object {
       private const val EXTRA_ENTRY_POINT = "EXTRA_ENTRY_POINT"

       fun fromBundle(bundle: Bundle): LoginFragmentFactory {
            // Throws if the key is missing, and valueOf throws IllegalArgumentException if the
            // stored name matches no Destination constant.
            val entryPointName = bundle.getString(EXTRA_ENTRY_POINT)!!
            val entryPoint = Destination.valueOf(entryPointName)
            return LoginFragmentFactory(entryPoint)
        }
    }

    override fun createFragment(): Fragment {
        return LoginOrRegisterFragment().putArguments(
            EXTRA_ENTRY_POINT to entryPoint.name
        )
    }

    override fun show(activity: FragmentActivity?, containerId: Int) {
        super.show(activity, containerId)
    }
}
