package unnamed

/**
 * The backend refused the request because the service is not offered there (yet), with its message.
 */
class ServiceUnavailableException(message: String? = null) : BaseError(message)
