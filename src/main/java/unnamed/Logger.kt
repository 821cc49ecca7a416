package unnamed

/**
 * Each level takes an optional throwable, null when only a message applies.
 */
interface Logger {
    fun w(message: String, throwable: Throwable? = null)
    fun i(message: String, throwable: Throwable? = null)
}
