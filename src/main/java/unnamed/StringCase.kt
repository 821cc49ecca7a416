/*
 * Turns a character into its title-case form as a String, which may be longer than one character.
 */
package unnamed

import java.util.Locale

fun Char.capitalizeChar(): String {
    val text = toString()
    val upperText = text.uppercase(Locale.ROOT)

    return when {
        upperText.length > 1 -> {
            // When uppercasing expands the character, as 'ß' becomes "SS", the first letter stays
            // upper and the rest is lowered, giving "Ss"; 'ŉ' keeps its full uppercase form.
            if (this == 'ŉ') {
                upperText
            } else {
                val firstChar = upperText[0]
                val lowercaseRest = upperText.substring(1).lowercase(Locale.ROOT)
                firstChar + lowercaseRest
            }
        }
        else -> titlecaseChar().toString()
    }
}
