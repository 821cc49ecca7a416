/*
 * Defines where log output goes, with a minimum level, and provides a default sink backed by
 * Logcat.
 */
package unnamed

interface LogSink {
    val level: Int

    fun log(tag: String?, priority: Int, message: String?, throwable: Throwable?)

    companion object {
        /** A sink that writes to Logcat at INFO and above. */
        fun default(): LogSink = object : LogSink {
            override val level: Int = android.util.Log.INFO

            override fun log(tag: String?, priority: Int, message: String?, throwable: Throwable?) {
                // With INFO as the level, DEBUG and VERBOSE messages are dropped.
                if (priority < level) return
                // The message and the stack trace are each left out when null, and joined by a
                // newline when both are present.
                val text = listOfNotNull(message, throwable?.let(android.util.Log::getStackTraceString)).joinToString("\n")
                android.util.Log.println(priority, tag ?: "LogSink", text)
            }
        }
    }
}
