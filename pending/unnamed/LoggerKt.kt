package unnamed

/**
 * Wraps this sink so every message is forwarded to it unchanged.
 */
fun LogSink.asLogger(): Logger {
    return object : Logger {
        override fun log(message: String) {
            this@asLogger.log(message)
        }
    }
}
