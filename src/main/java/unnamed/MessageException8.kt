/*
 * Declares an error type that only forwards its message to BaseError.
 */
package unnamed

class MessageException8(message: String) : BaseError(message)
