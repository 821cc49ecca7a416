/*
 * Open IllegalArgumentException subtype for invalid input that mirrors its parent's constructors.
 */
package unnamed

internal open class InvalidInputException: IllegalArgumentException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
