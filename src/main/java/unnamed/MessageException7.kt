/*
 * An ApiException that adds nothing beyond the given message.
 */
package unnamed

internal class MessageException7(message: String): ApiException(message)
