/*
 * Error type carrying only a message, passed on to BaseError.
 */
package unnamed

class MessageException4(message: String) : BaseError(message)
