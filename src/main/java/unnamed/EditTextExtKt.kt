package unnamed

import android.content.Context
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.QwertyKeyListener
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** [getTextOrEmpty] as the property screens read. */
val EditText.textOrEmpty: String @JvmName("textOrEmpty") get() = getTextOrEmpty()

fun EditText.hideKeyboard(): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.hideSoftInputFromWindow(windowToken, 0)
}

fun EditText.setupPhoneInput(country: CountryInfo) {
    // Cleared before the listener is attached, so the reset text never reaches it.
    clearText()
    requestFocus()

    // The listener of an earlier country is removed, so only the current country formats.
    (tag as? TextWatcher)?.let(::removeTextChangedListener)
    addTextChangedListener(TextChangeListener().apply {
        afterTextChanged {
            if (country.isPolishLocale()) it?.let { text -> PhoneNumberFormatter.format(text) }
        }
    }.also { tag = it })
    // Polish numbers accept at most 6 characters of digits and hyphens; other countries have no
    // length limit and use a full keyboard.
    keyListener = if (country.isPolishLocale()) {
        setMaxLength(6)
        DigitsKeyListener.getInstance("0123456789-")
    } else {
        setMaxLength(Int.MAX_VALUE)
        QwertyKeyListener.getInstanceForFullKeyboard()
    }
}

fun EditText.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInputFromWindow(applicationWindowToken, InputMethodManager.SHOW_FORCED, 0)
}

fun EditText.clearText() {
    setText("")
}

fun EditText.setMaxLength(length: Int) {
    // Replaces every existing filter rather than adding to them.
    filters = arrayOf(InputFilter.LengthFilter(length))
}

fun EditText.moveCursorToEnd() {
    setSelection(text.length)
}

fun EditText.getTextOrEmpty(): String {
    // A null text yields "" instead of "null".
    return text?.toString() ?: ""
}

fun EditText.getTrimmedText(): String {
    return text?.trim()?.toString() ?: ""
}

/** Opens the keyboard on the field (the search input's show). */
fun EditText.show() = showKeyboard()

/** Closes the keyboard of the field (the search input's hide). */
fun EditText.hide() {
    hideKeyboard()
}

/** The field's text as a string. */
fun EditText.textValue(): String = text.toString()

/** [listener] hears when this field gains or loses focus. */
fun EditText.setFocusListener(listener: (android.view.View, Boolean) -> Unit) = setOnFocusChangeListener(listener)
