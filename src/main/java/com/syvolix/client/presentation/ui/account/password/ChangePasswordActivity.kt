/*
 * Lets the user change their password by entering the current, new and repeated password; the save
 * button hands all three to the injected ChangePasswordViewModel. The view model answers through
 * the View interface. showLoadState switches the save button between its progress and idle looks.
 * handleEvent passes on validation results that set or clear errors on the three input layouts.
 * The toolbar closes the screen or opens help, and both paths hide the keyboard first.
 */
package com.syvolix.client.presentation.ui.account.password

import android.os.Bundle
import com.syvolix.client.R
import com.syvolix.client.presentation.base.BaseActivity
import kotlin.LazyThreadSafetyMode.NONE
import org.koin.android.ext.android.inject
import unnamed.AuthMode
import unnamed.ChangePasswordBinding
import unnamed.ChangePasswordViewModel
import unnamed.LoadState
import unnamed.getStringResource
import unnamed.hideKeyboard
import unnamed.getTrimmedText

class ChangePasswordActivity : BaseActivity(), ChangePasswordViewModel.View {

    private val presenter by inject<ChangePasswordViewModel>()

    /**
     * Inflating also calls setContentView, so the layout is attached the first time binding is
     * touched, here in setupToolbar. NONE skips locking because the shown reads all come from
     * activity callbacks and click listeners.
     */
    private val binding by lazy(NONE) {
        ChangePasswordBinding.inflate(layoutInflater).also {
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
            saveButton.setOnClickListener { onSaveClick() }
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
     * Only LOADING shows progress; every other state puts the button back to idle.
     */
    override fun showLoadState(state: LoadState) {
        when (state) {
            LoadState.LOADING -> binding.saveButton.showProgressState()
            else -> binding.saveButton.showIdleState()
        }
    }

    /**
     * Each result carries a state flag: true puts a message on the matching layout, and false sets
     * the error to null, which clears it. For example, a RepeatPasswordError whose state is true
     * shows not_matching_passwords under the repeat field. Both other fields use
     * error_description.
     */
    fun showValidation(type: ChangePasswordViewModel.ValidationResult) {

        with(binding) {
            when (type) {
                is ChangePasswordViewModel.ValidationResult.OldPasswordError -> {
                    inputPasswordCurrentLayout.error = if (type.state) {
                        getStringResource(R.string.error_description)
                    } else null
                }
                is ChangePasswordViewModel.ValidationResult.NewPasswordError -> {
                    inputPasswordNewLayout.error = if (type.state) {
                        getStringResource(R.string.error_description)
                    } else null
                }

                is ChangePasswordViewModel.ValidationResult.RepeatPasswordError -> {
                    inputPasswordNewRepeatLayout.error = if (type.state) {
                        getStringResource(R.string.not_matching_passwords)
                    } else null
                }
            }
        }
    }

    /**
     * The presenter must send only ValidationResult objects here, because any other type makes the
     * cast throw ClassCastException.
     */
    override fun handleEvent(o: Any) {
        showValidation(o as ChangePasswordViewModel.ValidationResult)
    }
    private fun onSaveClick() {
        binding.run {
            // The keyboard is hidden before submitting, so the button's progress state and any
            // field errors are in view.
            inputPasswordNew.hideKeyboard()
            presenter.submit(
                inputPasswordCurrent.getTrimmedText(),
                inputPasswordNew.getTrimmedText(),
                inputPasswordNewRepeat.getTrimmedText()
            )
        }
    }

    private fun onNavigationClick() {
        binding.inputPasswordCurrent.hideKeyboard()
        finish()
    }

    private fun onMenuItemClick(): Boolean {
        binding.inputPasswordCurrent.hideKeyboard()
        router.openHelp(AuthMode.UNKNOWN)
        // Returning true tells the toolbar that the menu click was handled.
        return true
    }
}
