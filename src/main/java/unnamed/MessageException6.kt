/*
 * Declares an error type that carries only a message, passed on to BaseError.
 */
package unnamed

class MessageException6(message: String) : BaseError(message)
