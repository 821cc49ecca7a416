package unnamed

import java.util.Locale

/**
 * Converts a two-letter ISO 3166-1 alpha-2 country code (e.g., "US", "DE") into its corresponding
 * Unicode Regional Indicator Symbol-based flag emoji (e.g., 🇺🇸, 🇩🇪).
 *
 * @return The flag emoji as a string, or an empty string if the code is not exactly 2 characters long.
 */
val String.flagFromCountryCode: String
    get() {
        if (isEmpty() || length != 2) return ""

        // Base offset for converting A-Z to Regional Indicator Symbols
        val firstLetter = Character.codePointAt(uppercase(Locale.ROOT), 0) - 'A'.code + 0x1F1E6
        // Example for "us": 'U' is 0x55, so 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA, which needs a
        // surrogate pair in the result.
        val secondLetter = Character.codePointAt(uppercase(Locale.ROOT), 1) - 'A'.code + 0x1F1E6

        // Concatenate the two generated emoji characters
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }
