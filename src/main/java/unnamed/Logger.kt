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
        fun logTag(name: String) = LogTag(name)
        /** One line at [priority] (Android's log levels, VERBOSE for [Priority.V]); the message is built only here. */
        fun log(tag: LogTag, priority: Priority, throwable: Throwable?, message: () -> String) =
            Timber.forest.log(android.util.Log.VERBOSE + priority.ordinal, throwable, "[$tag] ${message()}")
    }
}
