/*
 * Base exception type whose four constructors pass message and cause straight to Exception.
 */
package unnamed

open class BeaconException : Exception {
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
