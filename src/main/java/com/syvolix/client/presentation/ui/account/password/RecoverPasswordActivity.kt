/*
 * Requests a password-reset link by email. The send button passes the email to
 * RecoverPasswordPresenter, which answers through showLoadState, through handleEvent for email
 * validation, and through setEmail. setEmail turns the same screen into a confirmation: it shows
 * an explanation containing the address, hides the input and rewires the send button to open
 * login. The secondary button leads to registration, and the help menu opens help in RECOVER mode.
 */
package com.syvolix.client.presentation.ui.account.password

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import unnamed.AuthMode
import unnamed.LoadState
import unnamed.RecoverPasswordBinding
import unnamed.RecoverPasswordPresenter
import unnamed.getStringById
import unnamed.getStringResource
import unnamed.getTrimmedText
import unnamed.gone
import unnamed.hideKeyboard
import unnamed.visible

class RecoverPasswordActivity : BaseActivity(), RecoverPasswordPresenter.View {

    private val presenter by inject<RecoverPasswordPresenter>()

    private val binding by lazy(NONE) {
        RecoverPasswordBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(view = this)
        setupToolbar()
        setupListeners()
    }

    private fun setupListeners() {
        binding.run {
            // This listener stays in place only until setEmail replaces it.
            sendButton.setOnClickListener { onPrimaryButtonClick() }
            secondaryButton.setOnClickListener { onSecondaryButtonClick() }
        }
    }

    fun setupToolbar()  {
        binding.toolbar.run {
            setNavigationOnClickListener { onNavigationClick() }
            inflateMenu(R.menu.delivery_menu)
            setOnMenuItemClickListener { onMenuItemClick() }
        }
    }


    /**
     * With an expression body the function returns whatever the chosen call returns. Only LOADING
     * shows progress, and every other state restores idle.
     */
    override fun showLoadState(state: LoadState) = binding.sendButton.let {
        when (state) {
            LoadState.LOADING -> it.showProgressState()
            else -> it.showIdleState()
        }
    }

    override fun setEmail(email: String) {
        binding.run {
            explanationText.text = String.format(getStringResource(R.string.key_recover_password_success), email)
            explanationText.visible()
            inputEmailLayout.gone()
            toolbar.title = getStringResource(R.string.title_sent_link)
            // Replacing the click listener means that, after this call, the button opens login
            // instead of sending another reset request.
            sendButton.run {
                setText(getStringById(R.string.key_recover_password_cd))
                setOnClickListener { onEmailSentButtonClick() }
            }
        }
    }

    fun showValidation(type: RecoverPasswordPresenter.ViewEvent) {
        // Chaining run after the when makes it an expression, so the compiler requires every
        // ViewEvent case to be handled here.
        when (type) {
            is RecoverPasswordPresenter.ViewEvent.ProgressEvent -> {
                // When isInvalid is true the email error is shown, and false clears it.
                binding.inputEmailLayout.error = if (type.isInvalid) getStringResource(R.string.error_email) else null
            }
        }.run {  }
    }

    /**
     * Anything other than a ViewEvent makes this cast throw ClassCastException.
     */
    override fun handleEvent(o: Any) {
        showValidation(o as RecoverPasswordPresenter.ViewEvent)
    }

    private fun onPrimaryButtonClick() {
        binding.run {
            inputEmail.hideKeyboard()
            presenter.requestPasswordReset(inputEmail.getTrimmedText())
        }
    }

    private fun onNavigationClick() {
        binding.inputEmail.hideKeyboard()
        finish()
    }

    private fun onMenuItemClick(): Boolean {
        binding.inputEmail.hideKeyboard()
        // This screen passes RECOVER, while the other password screens pass UNKNOWN.
        router.openHelp(AuthMode.RECOVER)
        return true
    }

    private fun onEmailSentButtonClick() {
        router.openLogin(false)
    }

    private fun onSecondaryButtonClick() {
        router.openRegister(false)
    }
}
