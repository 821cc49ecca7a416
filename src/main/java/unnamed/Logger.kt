package unnamed

/**
 * Each level takes an optional throwable, null when only a message applies.
 */
interface Logger {
    fun w(message: String, throwable: Throwable? = null)
    fun i(message: String, throwable: Throwable? = null)

    /** The SDK's tagged log lines, through [Timber]. */
    companion object {
        fun warning(tag: LogTag, message: String) = Timber.w("[$tag] $message")
        fun info(tag: LogTag, message: String) = Timber.i("[$tag] $message")
    }
}
