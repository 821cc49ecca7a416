/*
 * Error carrying only a message, raised through BaseError.
 */
package unnamed

class InvalidInputException2(message: String) : BaseError(message) {
}
