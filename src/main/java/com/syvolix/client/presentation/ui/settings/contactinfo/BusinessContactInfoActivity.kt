/*
 * Collects business invoice details (name, tax ID, address parts, country) and submits them to
 * InvoiceInfoPresenter. The presenter pushes states through send into showState: a Loaded state
 * with valid data shows the saved invoice read-only behind an Edit button, otherwise an empty
 * editable form with a Save button, and the per-field error states set or clear messages under
 * individual inputs. The chosen country arrives in onActivityResult; its display text goes into
 * the country field and its code into that field's tag, which onSaveClicked later reads as the
 * first value it submits. The submit button only gets a click handler once a Loaded state arrives.
 */
package com.syvolix.client.presentation.ui.settings.contactinfo

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.syvolix.client.R
import com.syvolix.client.domain.model.CountryPhone
import com.syvolix.client.domain.model.InvoiceInformation
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.base.BaseActivity
import com.google.android.material.textfield.TextInputEditText
import org.koin.android.ext.android.inject
import unnamed.ActivityBusinessContactInfoBinding
import unnamed.InvoiceInfoPresenter
import unnamed.LoadState
import unnamed.UserMode
import unnamed.runIf
import unnamed.isNull
import unnamed.getColor
import unnamed.getTextOrEmpty
import unnamed.getStringOf
import unnamed.getStringResource
import unnamed.getDrawableOrNull
import unnamed.hide
import unnamed.showEmpty
import unnamed.isEnabled
import unnamed.hideKeyboard
import unnamed.clearText

class BusinessContactInfoActivity : BaseActivity(), InvoiceInfoPresenter.InvoiceInfoView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityBusinessContactInfoBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    private val viewModel: InvoiceInfoPresenter by inject()

    private fun setupToolbar() {
        with (binding.toolbar) {
            setNavigationOnClickListener(::onCloseClicked)
            inflateMenu(R.menu.menu_clear)
            setOnMenuItemClickListener(::onClearMenuClicked)
        }
    }

    private fun onSelectCountryClicked(view: View) {
        router.back()
    }

    private fun onSaveClicked(binding: ActivityBusinessContactInfoBinding, view: View) {
        validateInput()
        viewModel.submit(
            binding.inputCountry.tag?.toString() ?: "",
            binding.inputName.getTextOrEmpty(),
            binding.inputTin.getTextOrEmpty(),
            binding.inputAddress1.getTextOrEmpty(),
            binding.inputAddress2.getTextOrEmpty(),
            binding.inputPostalCode.getTextOrEmpty(),
            binding.inputAddress3.getTextOrEmpty()
        )
    }

    private fun setupCountryClick() {
        binding.inputCountry.setOnClickListener(::onSelectCountryClicked)
    }


    private fun showState(state: InvoiceInfoPresenter.InvoiceInfoState) {
        when (state) {
            is InvoiceInfoPresenter.InvoiceInfoState.Loaded ->
                if (state.invoiceInformation.isValid) showInvoice(state.invoiceInformation) else showEmptyForm()
            is InvoiceInfoPresenter.InvoiceInfoState.NameError -> binding.inputNameLayout.let {
                // A true flag shows the "cannot be empty" message and a false flag clears it, so
                // the presenter can both raise and lift the same error.
                it.error = if (state.state) getStringResource(R.string.cannot_be_empty) else null
            }
            is InvoiceInfoPresenter.InvoiceInfoState.TinError -> binding.inputTinLayout.let {
                it.error = if (state.state) getStringResource(R.string.cannot_be_empty) else null
            }
            is InvoiceInfoPresenter.InvoiceInfoState.Address1Error -> binding.inputAddress1Layout.let {
                it.error = if (state.state) it.getStringOf(R.string.cannot_be_empty) else null
                // Unlike the other field errors, this branch also moves focus to the first address
                // line, and it does so whether the error is being set or cleared.
                it.requestFocus()
            }
            is InvoiceInfoPresenter.InvoiceInfoState.PostalCodeError -> binding.inputPostalCodeLayout.let {
                it.error = if (state.state) getStringResource(R.string.cannot_be_empty) else null
            }
            is InvoiceInfoPresenter.InvoiceInfoState.Address3Error -> binding.inputAddress3Layout.let {
                it.error = if (state.state) getStringResource(R.string.cannot_be_empty) else null
            }
        }
    }

    private fun setFieldsEnabled(state: Boolean) {
        with (binding) {
            inputCountryLayout.isEnabled(state)
            inputAddress2Layout.isEnabled(state)
            inputPostalCodeLayout.isEnabled(state)
            inputAddress3Layout.isEnabled(state)
        }
    }

    private fun showEmptyForm() {
        with (binding) {
            // The info icon marks the country as not yet chosen; onActivityResult removes it once
            // a country is picked.
            inputCountryLayout.startIconDrawable = getDrawableOrNull(R.drawable.ic_info)
            inputNameLayout.showEmpty()
            inputTinLayout.showEmpty()
            inputAddress1Layout.showEmpty()
            inputName.markInvalid()
            inputTin.markInvalid()
            inputAddress1.markInvalid()
            setFieldsEnabled(true)
            submitButton.apply {
                text = getStringOf(R.string.save)
                // The activity's binding is passed explicitly because inside this with block the
                // receiver is the binding rather than the activity.
                setOnClickListener { onSaveClicked(this@BusinessContactInfoActivity.binding, it) }
            }
        }
    }

    private fun showInvoice(invoice: InvoiceInformation) {
        with (binding) {
            inputNameLayout.hide()
            inputTinLayout.hide()
            inputAddress1Layout.hide()
            inputName.setText(invoice.name)
            inputName.markValid()
            inputTin.setText(invoice.tin)
            inputTin.markValid()
            inputAddress1.setText(invoice.address)
            inputAddress1.markValid()
            setFieldsEnabled(false)
            submitButton.apply {
                text = getStringOf(R.string.edit)
                // Pressing Edit switches to the empty form, and markInvalid clears each field, so
                // the saved name, TIN and address are not kept as starting text.
                setOnClickListener { showEmptyForm() }
            }
        }
    }

    override fun renderLoadState(state: LoadState) {
        // The submit button shows its progress state only while the load state is LOADING and
        // returns to idle for every other state.
        binding.submitButton.apply { when (state) {
            LoadState.LOADING -> showProgressState()
            else -> showIdleState()
        } }
    }

    override fun send(m: InvoiceInfoPresenter.InvoiceInfoState) {
        showState(m)
    }

    private fun onClearMenuClicked(item: MenuItem): Boolean {
        binding.inputName.hideKeyboard()
        // Resetting the user mode to UNKNOWN is how the clear menu action discards the current
        // mode; returning true marks the menu click as handled.
        router.changeUserMode(UserMode.UNKNOWN)
        return true
    }

    private fun TextInputEditText.markValid() {
        hide()
        setTextColor(getColor(R.color.gray500))
    }

    private fun TextInputEditText.markInvalid() {
        showEmpty()
        setTextColor(getColor(R.color.red))
        // Clearing the text after recolouring means a field reopened from showInvoice starts empty
        // rather than holding the old value in red.
        clearText()
    }

    private fun onCloseClicked(view: View) {
        validateInput()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only a successful result for request 2002; any other request or result code goes
        // to the base class.
        if (requestCode == 2002 && resultCode == RESULT_OK) {
            val countryPhone = data?.getStringExtra("EXTRA_COUNTRY_PHONE") ?: ""
            countryPhone.isNotEmpty().runIf {
                val phone = Serializer.parse(countryPhone, CountryPhone::class.java)
                // The field shows the flag and name separated by a space, while the country value
                // is kept separately in the tag for submission.
                binding.inputCountry.setText("${phone.flag} ${phone.name}")
                binding.inputCountry.tag = phone.country
                binding.inputCountryLayout.startIconDrawable = null
            }
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun validateInput(): Boolean =
        binding.inputName.hideKeyboard()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding happens before the toolbar and country click are set up, and before start, so
        // the presenter has its view before it begins emitting states.
        viewModel.bind(view = this)
        setupToolbar()
        setupCountryClick()
        viewModel.start(savedInstanceState.isNull)
    }

}
