package unnamed

import java.util.Locale

/**
 * Returns the byte array as an uppercase hex string, or a lowercase one if [lowerCase] is set.
 */
fun ByteArray.toHexString(
    lowerCase: Boolean
): String {
    val string = buildString(this.size * 2) {
        this@toHexString.forEach {
            // Each byte gives two chars, high nibble first, so 0xA7 becomes "A7". The masks stop
            // negative bytes from sign-extending.
            append(HEX_STRING_CHARS[(it.toInt() shr 4) and 0xF])
            append(HEX_STRING_CHARS[it.toInt() and 0xF])
        }
    }

    return if (lowerCase) {
        // Locale.ROOT keeps the result the same whatever the default locale.
        string.lowercase(Locale.ROOT)
    } else {
        string
    }
}

private const val HEX_STRING_CHARS = "0123456789ABCDEF"
