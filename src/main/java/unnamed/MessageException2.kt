/*
 * A BaseError subtype that carries only the given message.
 */
package unnamed

class MessageException2(message: String) : BaseError(message)
