package unnamed

/**
 * An error the server reported, with the message it sent for the user.
 */
open class BaseError(message: String? = null, cause: Throwable? = null) : ApiException(message, cause)
