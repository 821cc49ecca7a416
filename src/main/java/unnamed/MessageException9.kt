/*
 * Error subtype that only forwards its message to BaseError.
 */
package unnamed

internal class MessageException9(message: String) : BaseError(message)
