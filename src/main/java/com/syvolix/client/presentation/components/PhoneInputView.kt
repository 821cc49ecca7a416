package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.syvolix.client.R
import com.syvolix.client.domain.model.CountryPhone
import java.util.Locale

/**
 * A phone number field with its country: the country button shows the country and its calling code and asks for
 * another through [setup]'s callback; [country] and the typed number ([phoneE164]) are read back as one phone.
 */
class PhoneInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val phones = PhoneNumberUtil.getInstance()
    private val root = LayoutInflater.from(context).inflate(R.layout.component_input_phone, this, true)
    private val countryButton: TextView = root.findViewById(R.id.country_button)
    private val phoneLayout: TextInputLayout = root.findViewById(R.id.phone_layout)
    private val phoneInput: TextInputEditText = root.findViewById(R.id.phone_input)

    /** The two-letter country of the number. */
    var country: String = Locale.getDefault().country.ifEmpty { "US" }
        private set(value) {
            field = value
            countryButton.text = "$value +${phones.getCountryCodeForRegion(value)}"
        }

    /** The number as typed, in the [country]'s national or international form. */
    val phoneE164: String get() = phoneInput.text?.toString().orEmpty()

    init {
        country = country
    }

    fun setup(onCountryClick: () -> Unit) = countryButton.setOnClickListener { onCountryClick() }

    /** Shows a stored number: an international one splits into its country and national number. */
    fun setPhone(phone: String) {
        val parsed = runCatching { phones.parse(phone, country) }.getOrNull()
        if (parsed != null && phone.startsWith("+")) {
            country = phones.getRegionCodeForNumber(parsed) ?: country
            phoneInput.setText(parsed.nationalNumber.toString())
        } else phoneInput.setText(phone)
    }

    fun setCountryPhone(countryPhone: CountryPhone) {
        country = countryPhone.country
    }

    fun setError(error: String?) {
        phoneLayout.error = error
    }
}
