package com.syvolix.client.presentation.components

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.syvolix.client.domain.model.CountryPhone

/**
 * A phone number field with its country: the country button shows the code and opens the picker
 * given to [setup]; [country] is the two-letter region the number is read in.
 */
class PhoneInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val countryButton = Button(context)
    private val numberInput = TextInputEditText(context).apply { inputType = InputType.TYPE_CLASS_PHONE }

    var country: String = "PL"
        private set

    /** The number as typed. */
    val phoneE164: String get() = numberInput.text?.toString().orEmpty().trim()

    init {
        orientation = HORIZONTAL
        addView(countryButton)
        addView(numberInput, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        countryButton.text = country
    }

    fun setup(onCountryClick: () -> Unit) = countryButton.setOnClickListener { onCountryClick() }

    fun setCountryPhone(countryPhone: CountryPhone) {
        country = countryPhone.country
        countryButton.text = "${countryPhone.country} +${countryPhone.phoneCode}"
    }

    fun setPhone(phone: String) = numberInput.setText(phone)

    fun setError(error: String?) {
        numberInput.error = error
    }
}
