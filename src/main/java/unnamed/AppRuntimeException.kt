/*
 * Unchecked exception that offers the usual four constructor shapes: a message with a cause, a
 * message alone, a cause alone, or neither.
 */
package unnamed

class AppRuntimeException : RuntimeException {
    constructor(
        message: String,
        cause: Throwable
    ) : super(message, cause)

    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor() : super()
}
