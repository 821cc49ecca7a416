package unnamed

/**
 * The checks a form runs before anything is sent.
 */
object InputValidator {
    private const val MIN_PASSWORD_LENGTH = 6
    private val email = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    /** Five digits (Spain) or NN-NNN (Poland), the countries the postal code input offers. */
    private val postalCode = Regex("\\d{5}|\\d{2}-\\d{3}")

    fun isValidEmail(text: String): Boolean = email.matches(text)

    fun isValidPostalCode(text: String): Boolean = postalCode.matches(text)

    fun isValidName(name: String): Boolean = name.isNotBlank()

    @JvmName("isValidNameOf")
    fun String.isValidName(): Boolean = isValidName(this)

    @JvmName("isValidEmailOf")
    fun String.isValidEmail(): Boolean = isValidEmail(this)

    fun isValidCity(city: String): Boolean = city.isNotBlank()

    /** Not blank; a new password ([isNew]) also needs at least 6 characters. */
    fun isValidPassword(password: String, isNew: Boolean = false): Boolean =
        password.isNotBlank() && (!isNew || password.length >= MIN_PASSWORD_LENGTH)
}
