// Stand-in for the Stripe SDK's card entry form (not served): four plain fields for the card number, expiry month and
// year, and CVC; it validates that each is filled and hands the values on as Stripe's card params map does.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout

class CardMultilineWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val numberField = field("Card number")
    val monthField = field("MM")
    val yearField = field("YY")
    val cvcField = field("CVC")

    init {
        orientation = VERTICAL
    }

    /** The card entered, or null while a field is empty. */
    val cardParams: CardParams?
        get() = if (validateAllFields()) CardParams(numberField.text.toString(), monthField.text.toString(),
            yearField.text.toString(), cvcField.text.toString()) else null

    fun validateAllFields(): Boolean = listOf(numberField, monthField, yearField, cvcField).all { it.text.isNotBlank() }

    fun clear() = listOf(numberField, monthField, yearField, cvcField).forEach { it.text.clear() }

    private fun field(hint: String) = EditText(context).also {
        it.hint = hint
        it.inputType = InputType.TYPE_CLASS_NUMBER
        addView(it)
    }
}

class CardParams(val number: String, val expMonth: String, val expYear: String, val cvc: String) {
    fun toParamMap(): Map<String, Any> =
        mapOf("card" to mapOf("number" to number, "exp_month" to expMonth, "exp_year" to expYear, "cvc" to cvc))
}
