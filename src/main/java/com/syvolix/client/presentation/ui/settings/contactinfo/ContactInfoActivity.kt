/*
 * Shows the contact form (name, email, phone and invoice information) and passes the user's
 * actions to an injected EditUserPresenter, which answers through renderState and handleEvent.
 * onCreate binds the presenter to state built from the intent arguments, wires the toolbar, phone
 * picker and buttons, then starts the presenter. onResume reloads it on every return to the
 * foreground. Presenter events set field errors, fill the fields or redraw the invoice row. The
 * phone picker returns a CountryPhone serialized under "EXTRA_COUNTRY_PHONE", which
 * onActivityResult parses into the picker view.
 */
package com.syvolix.client.presentation.ui.settings.contactinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.syvolix.client.R
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.domain.model.InvoiceInformation
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.syvolix.client.presentation.components.DoubleItemView
import org.koin.android.ext.android.inject
import unnamed.ActivityContactInfoBinding
import unnamed.ContactInfoArgs
import unnamed.ContactInfoState
import unnamed.EditUserPresenter
import unnamed.PhoneNumber
import unnamed.ScreenRoute
import unnamed.ViewState2 as ViewState
import unnamed.enable
import unnamed.getColor
import unnamed.getString
import unnamed.getStringResource
import unnamed.getTextOrEmpty
import unnamed.hideKeyboard
import unnamed.isNull
import unnamed.runIf

class ContactInfoActivity : BaseActivity(), EditUserPresenter.View {

    /**
     * The first access inflates the layout and sets it as the content view, so the first use in
     * onCreate also installs the layout; NONE mode skips locking, so the binding must only be
     * touched from the UI thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityContactInfoBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val presenter: EditUserPresenter by inject()
    private val args by lazy { ContactInfoArgs.fromIntent(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding before start lets any event emitted by start reach this view.
        presenter.bind(ContactInfoState(args.checkoutEventParams), this@ContactInfoActivity)

        setupToolbar()
        setupCountryPicker()
        setupClickListeners()

        // Passes whether no saved state was given, which tells a fresh launch apart from a
        // recreation.
        presenter.start(savedInstanceState.isNull)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the screen is reported again each time the activity comes back
        // from the background.
        openScreen(ScreenRoute.ContactInfo(args.source))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onStart and each return from a
        // screen opened from here.
        presenter.reload()
    }

    override fun handleEvent(event: Any) {
        // Every event from this presenter must be an EditUserPresenter.EditUserEvent, or this cast throws.
        renderViewState(event as EditUserPresenter.EditUserEvent)
    }

    override fun renderState(state: ViewState) {
        when (state) {
            // Only LOADING shows progress on the save button; every other state puts it back to
            // idle.
            ViewState.LOADING -> binding.btnSave.showProgressState()
            else -> binding.btnSave.showIdleState()
        }
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackClicked(it) }
    }

    fun setupCountryPicker() {
        binding.phonePicker.setup { router.openCountryPhonePicker() }
    }

    fun setupClickListeners() {
        binding.itemInvoiceInformation.setOnClickListener { onCountryClicked(it) }
        binding.btnSave.setOnClickListener { onSaveClicked(binding) }
    }


    /**
     * Each validity event sets its error text when invalid is true and clears it with null when
     * false.
     */
    fun renderViewState(state: EditUserPresenter.EditUserEvent) {
        when (state) {
            is EditUserPresenter.EditUserEvent.NameValidity ->
                binding.inputLayoutName.error = if (state.invalid) getStringResource(R.string.error_invalid_name) else null
            is EditUserPresenter.EditUserEvent.EmailValidity ->
                binding.inputLayoutEmail.error = if (state.invalid) getStringResource(R.string.error_invalid_email) else null
            is EditUserPresenter.EditUserEvent.PhoneValidity ->
                binding.phonePicker.setError(
                    if (state.invalid) getStringResource(R.string.error_invalid_phone) else null
                )
            is EditUserPresenter.EditUserEvent.InvoiceInformationShown ->
                binding.itemInvoiceInformation.renderInvoiceInformation(invoiceInformation = state.invoiceInformation)
            is EditUserPresenter.EditUserEvent.UserDetails -> {
                // These calls replace whatever the user has typed in the fields.
                binding.inputName.setText(state.name)
                binding.inputEmail.setText(state.email)
                binding.phonePicker.setPhone(state.phone)
            }
        }
    }

    /**
     * A valid record with name "Shop" and tin "123" gets the title "Shop - 123" and a light
     * "change" subtitle. An invalid one gets the add prompt and a brand-coloured "required"
     * subtitle. The row is enabled in both cases.
     */
    private fun DoubleItemView.renderInvoiceInformation(invoiceInformation: InvoiceInformation) {
        setTitleText(
            if (invoiceInformation.isValid)
                "${invoiceInformation.name} - ${invoiceInformation.tin}" else
                this.getString(R.string.invoice_information_add)
        )
        setSubtitleText(
            this.getString(if (invoiceInformation.isValid) R.string.info_item_change else R.string.info_item_required)
        )
        setSubtitleColor(
            this.getColor(if (invoiceInformation.isValid) R.color.text_light else R.color.text_brand)
        )

        enable()
    }

    fun hideKeyboard(): Boolean {
        return binding.inputName.hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This activity interacts
        // with the country phone picker activity
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // A null intent or a missing extra becomes an empty string, which the check below
            // skips.
            val serializedPhone = data?.getStringExtra("EXTRA_COUNTRY_PHONE").orEmpty()
            // can't parse empty serialized data
            runIf(serializedPhone.isNotEmpty()) {
                // Reverses the Serializer.stringify call the picker uses when it sets its result.
                val countryPhone = Serializer.parse(serializedPhone, CountryPhone::class.java)
                binding.phonePicker.setCountryPhone(countryPhone)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {


        private fun ContactInfoActivity.onBackClicked(view: View?) {
            this.hideKeyboard()
            finish()
        }

        private fun ContactInfoActivity.onCountryClicked(view: View?) {
            router.openInvoiceInformation()
        }

        /**
         * Nothing is validated here; any problems come back from the presenter as validity events.
         */
        private fun ContactInfoActivity.onSaveClicked(binding: ActivityContactInfoBinding) {
            hideKeyboard()
            presenter.saveUser(
                binding.inputName.getTextOrEmpty(),
                binding.inputEmail.getTextOrEmpty(),
                PhoneNumber(
                    binding.phonePicker.country,
                    binding.phonePicker.phoneE164
                )
            )
        }

    }

}
