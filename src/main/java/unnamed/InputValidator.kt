package unnamed

/**
 * The checks a form runs before anything is sent.
 */
object InputValidator {
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    /** Five digits (Spain) or NN-NNN (Poland), the countries the postal code input offers. */
    private val postalCode = Regex("\\d{5}|\\d{2}-\\d{3}")

    fun isValidEmail(text: String): Boolean = email.matches(text)

    fun isValidPostalCode(text: String): Boolean = postalCode.matches(text)
}
