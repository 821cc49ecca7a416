package unnamed

/**
 * Carries only a message. All behaviour comes from BaseException.
 */
class MessageException(message: String) : BaseException(message)
