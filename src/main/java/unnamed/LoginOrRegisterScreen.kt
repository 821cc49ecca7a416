/*
 * Extension functions on LoginOrRegisterFragment that set up the login, menu and register views
 * held in its binding. Each public setup function runs its private helpers in order, setting up
 * the toolbar before the content and click listeners. Every helper starts from
 * binding?.…Binding?.run, so it does nothing when the binding or that sub-binding is null.
 * Navigation goes through router, login through presenter and registration through
 * sessionViewModel. In the login and register toolbars, the back arrow returns to the menu when
 * the entry point isMenu; otherwise it calls the activity's back press.
 */
package unnamed

import android.text.style.ClickableSpan
import com.syvolix.client.domain.model.isCodeValid
import android.view.View
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity

/**
 * Only the password field is cleared; the email field keeps whatever text it had.
 */
private fun LoginOrRegisterFragment.clearLoginFields() = runMain {
    binding?.loginBinding?.inputLoginPassword?.setText("")
}

fun LoginOrRegisterFragment.setupLoginScreen(
    entryPoint: LoginOrRegisterActivity.Companion.Destination) {
    setupLoginToolbar(entryPoint)
    clearLoginFields()
    setupLogin()
}

private fun LoginOrRegisterFragment.setupLogin() = binding?.loginBinding?.run {
    this.submitButton.setOnActionClickListener {
        // The keyboard is hidden before the request, and both inputs are trimmed, so surrounding
        // spaces never reach presenter.login.
        hideKeyboard(inputLoginEmail)
        presenter.login(
            email = inputLoginEmail.getTrimmedText(),
            password = inputLoginPassword.getTrimmedText()
        )
    }
    registerButton.setOnClickListener {
        hideKeyboard(inputLoginEmail)
        router.openRegister()
    }
}

fun LoginOrRegisterFragment.setupMenuScreen() {
    setupMenuToolbar()
    setupCoupon()
    setupMenuButtons()
}

private fun LoginOrRegisterFragment.setupMenuButtons() = binding?.menuBinding?.run {
    this.primaryButton.setOnClickListener {
        showRegister()
    }
    // The primary button, which opens registration, is enabled only when settings.lastCart is
    // non-empty.
    val lastOrderId = settings.lastCart
    primaryButton.setEnabledWithAlpha(lastOrderId.isNotEmpty(), false)
    secondaryButton.setOnClickListener {
        showLogin()
    }
}

private fun LoginOrRegisterFragment.setupLoginToolbar(
    entryPoint: LoginOrRegisterActivity.Companion.Destination
) = binding?.loginBinding?.run {
    activity?.run {
        ToolbarHelper.setupWithFinish(this, toolbarLogin)
    }
    toolbarLogin.run {
        setNavigationOnClickListener {
            hideKeyboard(inputLoginEmail)
            // When the screen was entered from the menu, back returns to the menu view inside this
            // fragment instead of leaving the activity.
            if (entryPoint.isMenu) {
                showMenu()
            } else {
                activity?.onBackPressed()
            }
        }
        inflateMenu(R.menu.menu_login_or_register)
        // Any item in the inflated menu navigates to LOGIN; returning true marks the click as
        // handled.
        setOnMenuItemClickListener {
            router.navigateTo(NavigationDestination.LOGIN)
            return@setOnMenuItemClickListener true
        }
    }
}

private fun LoginOrRegisterFragment.setupCoupon() = binding?.menuBinding?.run {
    val coupon = CouponManager.instance.currentCoupon()
    // The coupon view is set up and shown only for a valid code; otherwise this code does not
    // touch it.
    coupon.isCodeValid().runIf {
        couponView.setup(coupon)
        couponView.show()
    }
}

private fun LoginOrRegisterFragment.setupMenuToolbar() = binding?.menuBinding?.run {
    activity?.run {
        ToolbarHelper.setupWithFinish(this, toolbarMenu)
    }
    toolbarMenu.inflateMenu(R.menu.menu_login_or_register)
    toolbarMenu.setOnMenuItemClickListener {
        router.navigateTo(NavigationDestination.LOGIN)
        return@setOnMenuItemClickListener true
    }
}

/**
 * The phone input's callback opens the country picker, which supplies the phoneInput.country value
 * read on submit.
 */
private fun LoginOrRegisterFragment.setupPhoneInput() = binding?.registerBinding?.phoneInput?.setup {
    router.openCountryPicker()
}

private fun LoginOrRegisterFragment.setupRegisterToolbar(
    entryPoint: LoginOrRegisterActivity.Companion.Destination
) = binding?.registerBinding?.run {
    activity?.run {
        ToolbarHelper.setupWithFinish(this, toolbarRegister)
    }
    toolbarRegister.run {
        setNavigationOnClickListener {
            hideKeyboard(inputRegisterEmail)
            if (entryPoint.isMenu) {
                showMenu()
            } else {
                activity?.onBackPressed()
            }
        }
        inflateMenu(R.menu.menu_login_or_register)
        // Unlike the login toolbar, this menu navigates to REGISTER.
        setOnMenuItemClickListener {
            router.navigateTo(NavigationDestination.REGISTER)
            return@setOnMenuItemClickListener true
        }
    }
}

private fun LoginOrRegisterFragment.bindRegisterTerms() = binding?.registerBinding?.run {
    // The template receives the two link texts as arguments, so both appear verbatim in the final
    // text.
    registerTermsText.text = String.format(
        string(R.string.i_read_and_accept),
        string(R.string.terms_and_conditions),
        string(R.string.data_collection_desc)
    )
    val text = registerTermsText
    // Links are located using the same resource strings that were inserted above, which keeps the
    // formatted text and the link targets in step; both links open router.openTerms().
    LinkTextBuilder(text)
        .addLink(
            string(R.string.terms_and_conditions),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    router.openTerms()
                }
            }
        )
        .addLink(
            string(R.string.data_collection_desc),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    router.openTerms()
                }
            }
        )
        .applyToTextView()
}

private fun LoginOrRegisterFragment.bindRegisterSubmit() = binding?.registerBinding?.run {
    this.submitButton.setOnActionClickListener {
        hideKeyboard(inputRegisterEmail)
        // The phone is combined with the picked country into a PhoneNumber, and the terms checkbox
        // state is passed as a value rather than blocking the click here.
        sessionViewModel.register(
            name = inputRegisterName.getTrimmedText(),
            email = inputRegisterEmail.getTrimmedText(),
            countryPhonei18n = PhoneNumber(phoneInput.country, phoneInput.phoneE164),
            terms = termsCheckBox.isChecked
        )
    }
}

fun LoginOrRegisterFragment.setupRegisterScreen(
    entryPoint: LoginOrRegisterActivity.Companion.Destination) {
    // The toolbar is set up first, then the phone input, the terms text and the submit listener.
    setupRegisterToolbar(entryPoint)
    setupPhoneInput()
    bindRegisterTerms()
    bindRegisterSubmit()
}
