/*
 * Shows one of three panels, menu, login or register, chosen by the entry point in the fragment
 * arguments. onCreate binds the two injected objects to view wrappers around this fragment and
 * onDestroy detaches both, so the pairing follows the fragment rather than its view. onViewCreated
 * prepares all three screens before choosing one, and every show method hides all containers first
 * so only one stays visible; login and register also open a screen route. An activity result with
 * request code 2001 and RESULT_OK is read as a JSON country phone and set on the register phone
 * input.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseFragment
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity
import org.koin.android.ext.android.inject

class LoginOrRegisterFragment : BaseFragment(R.layout.fragment_login_or_register) {

    internal val binding by viewBinding(ViewBindings2::bind)
    internal val presenter: LoginViewModel by inject()
    internal val sessionViewModel: SignUpPresenter by inject()
    /**
     * Lazy, so the arguments are read on first use; requireArguments throws if the fragment was
     * created without them.
     */
    private val args: LoginFragmentFactory by lazy {
        LoginFragmentFactory.fromBundle(requireArguments())
    }

    private fun hideAllContainers() {
        binding?.menuView?.layoutMenu?.gone()
        binding?.loginView?.layoutLogin?.gone()
        binding?.registerView?.layoutRegister?.gone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(view = LoginPresenter(this))
        sessionViewModel.bind(view = SignUpView(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        sessionViewModel.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMenuScreen()
        // All screens are set up regardless of the entry point, so switching panels later needs no
        // further setup.
        setupLoginScreen(args.entryPoint)
        setupRegisterScreen(args.entryPoint)

        // Any other destination hits the empty else branch and no panel is explicitly shown.
        when (args.entryPoint) {
            LoginOrRegisterActivity.Companion.Destination.MENU -> {
                showMenu()
            }

            LoginOrRegisterActivity.Companion.Destination.REGISTER -> {
                showRegister()
            }

            LoginOrRegisterActivity.Companion.Destination.LOGIN -> {
                showLogin()
            }

            else -> {}
        }
    }

    fun showMenu() {
        hideAllContainers()
        binding?.menuView?.layoutMenu?.visible()
    }

    fun showLogin() {
        hideAllContainers()
        binding?.loginView?.layoutLogin?.visible()
        openScreen(ScreenRoute.Login)
    }

    fun showRegister() {
        hideAllContainers()
        binding?.registerView?.layoutRegister?.visible()
        openScreen(ScreenRoute.Register)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (isLoginResult(requestCode, resultCode)) {
            handleCountryPhoneResult(data, this)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private fun isLoginResult(requestCode: Int, resultCode: Int): Boolean {
            return requestCode == 2001 && resultCode == Activity.RESULT_OK
        }

        private fun handleCountryPhoneResult(data: Intent?, fragment: LoginOrRegisterFragment) {
            // orEmpty turns a null intent or missing extra into an empty string, which skips
            // parsing below.
            val countryPhoneJson = data?.getStringExtra("EXTRA_COUNTRY_PHONE").orEmpty()

            if (countryPhoneJson.isNotEmpty()) {
                val date = Serializer.parse(countryPhoneJson, CountryPhone::class.java)
                fragment.binding?.registerView?.inputPhone?.setCountryPhone(date)
            }
        }
    }
}
