/*
 * Char helpers: decimal digit parsing that throws on non-digits, optional case-insensitive
 * equality, a UTF-16 surrogate range check and string conversion.
 */
package unnamed

fun Char.decimalDigitToInt(): Int {
    val value = Character.digit(this, 10)
    if (value < 0) {
        throw IllegalArgumentException("Char $this is not a decimal digit")
    }
    return value
}

/**
 * With ignoreCase, compares uppercase forms and then the lowercase of those uppercase forms.
 */
fun Char.equalsIgnoreCase(other: Char, ignoreCase: Boolean): Boolean =
    this == other || ignoreCase &&
            (uppercaseChar() == other.uppercaseChar() ||
                    uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar())

fun Char.isSurrogate(): Boolean = this in '\uD800'..'\uDFFF'

public fun Char.charToString(): String = toString()
