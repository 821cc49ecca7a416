/*
 * Lets the user set a new password after arriving through a deep link. The link's hash, wrapped in
 * ContentHash, is bound to NewPasswordViewModel together with this view. The link type then picks
 * the toolbar title, the button text and, for email verification, the input hint. Submitting sends
 * the new and repeated text to the view model, which answers through showLoadState for the button
 * and through handleEvent for errors on each field.
 */
package com.syvolix.client.presentation.ui.account.password

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import unnamed.AuthMode
import unnamed.ContentHash
import unnamed.LoadState
import unnamed.NewPasswordBinding
import unnamed.NewPasswordDeepLink
import unnamed.NewPasswordViewModel
import unnamed.DeepLinkType
import unnamed.getStringResource
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard

class NewPasswordActivity : BaseActivity(), NewPasswordViewModel.View {

    private val presenter by inject<NewPasswordViewModel>()

    private val binding by lazy(NONE) {
        NewPasswordBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Read lazily from the launch intent. presenter.bind touches it first, and configureForFlow
     * reads the same parsed instance later.
     */
    private val args by lazy {
        NewPasswordDeepLink.fromIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bind(ContentHash(args.hash), view = this)
        setupToolbar()
        // Runs after setupToolbar has wired the toolbar, so the title set here replaces the one
        // from the layout.
        configureForFlow()
        setupListeners()
    }

    private fun setupListeners() {
        binding.run {
            submitButton.setOnClickListener { onSubmitClick() }
        }
    }

    private fun configureForFlow() {
        binding.run {

            // PASS_RECOVERY, EMAIL_VERIFICATION and ACCOUNT_VALIDATION each get their own title
            // and button label, and any other type keeps whatever the layout defines. Only
            // EMAIL_VERIFICATION also replaces the hint on the new-password field.
            when (args.deepLinkType) {
                DeepLinkType.PASS_RECOVERY -> {
                    toolbar.title = getStringResource(R.string.title_reset_pass)
                    submitButton.setText(R.string.title_reset_pass)
                }
                DeepLinkType.EMAIL_VERIFICATION -> {
                    toolbar.title = getStringResource(R.string.title_reset_pass_to_verify)
                    inputNewPasswordLayout.hint = getStringResource(R.string.hint_new_pass)
                    submitButton.setText(R.string.title_reset_pass_to_verify)
                }
                DeepLinkType.ACCOUNT_VALIDATION -> {
                    toolbar.title = getStringResource(R.string.title_reset_pass_validation)
                    submitButton.setText(R.string.title_reset_pass_validation)
                }
                else -> Unit
            }
        }
    }

    fun setupToolbar()  {
        binding.toolbar.run {
            setNavigationOnClickListener { onNavigationClick() }
            inflateMenu(R.menu.delivery_menu)
            setOnMenuItemClickListener { onMenuItemClick() }
        }
    }


    override fun showLoadState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> binding.submitButton.showProgressState()
            else -> binding.submitButton.showIdleState()
        }
    }

    /**
     * A true state shows the message and false clears the error. Only two fields exist here, so
     * there is no case for the current password.
     */
    fun showValidation(type: NewPasswordViewModel.ValidationResult) {
        with(binding) {
            when (type) {

                is NewPasswordViewModel.ValidationResult.NewPasswordError -> {
                    inputNewPasswordLayout.error = if (type.state) {
                        getStringResource(R.string.error_description)
                    } else null
                }

                is NewPasswordViewModel.ValidationResult.RepeatPasswordError -> {
                    inputRepeatNewPasswordLayout.error = if (type.state) {
                        getStringResource(R.string.not_matching_passwords)
                    } else null
                }
            }
        }
    }

    /**
     * The cast throws ClassCastException if the view model sends anything other than a
     * ValidationResult.
     */
    override fun handleEvent(o: Any) {
        showValidation(o as NewPasswordViewModel.ValidationResult)
    }

    private fun onSubmitClick() {
        binding.run {
            inputNewPassword.hideKeyboard()
            // Unlike ChangePasswordActivity, which uses getTrimmedText, this reads the fields with
            // getTextOrEmpty before they reach the view model.
            presenter.submitNewPassword(
                inputNewPassword.getTextOrEmpty(),
                inputRepeatNewPassword.getTextOrEmpty()
            )
        }
    }

    private fun onNavigationClick() {
        binding.inputNewPassword.hideKeyboard()
        finish()
    }

    private fun onMenuItemClick(): Boolean {
        binding.inputNewPassword.hideKeyboard()
        router.openHelp(AuthMode.UNKNOWN)
        // Returning true marks the menu click as handled.
        return true
    }
}
