package unnamed

/**
 * An ApiException that carries only a message text.
 */
internal class MessageException(message: String): ApiException(message)
