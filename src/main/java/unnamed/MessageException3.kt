/*
 * Error type carrying only a message, passed on to BaseError.
 */
package unnamed

class MessageException3(message: String) : BaseError(message)
