package unnamed

/**
 * Carries only a message. All behaviour comes from BaseError.
 */
class MessageException5(message: String) : BaseError(message)
