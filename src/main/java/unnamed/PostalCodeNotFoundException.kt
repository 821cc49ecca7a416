package unnamed

/**
 * The backend does not know the postal code sent, with its message.
 */
class PostalCodeNotFoundException(message: String? = null) : BaseError(message)
