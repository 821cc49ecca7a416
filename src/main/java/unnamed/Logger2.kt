/*
 * Defines the logging and chat-error reporting calls, plus a process-wide logger that starts as a
 * no-op. Calling build on the Builder replaces that logger.
 */
package unnamed

interface Logger2 {

    val level: LogLevel

    fun logVerbose(tag: Any, message: String)

    fun logDebug(tag: Any, message: String)

    fun logInfo(tag: Any, message: String)

    fun logWarning(tag: Any, message: String)

    fun logError(tag: Any, message: String, throwable: Throwable?)

    fun logException(tag: Any, throwable: Throwable)

    fun reportChatError(tag: Any, chatError: ErrorDetails)

    fun reportChatErrorWithMessage(tag: Any, message: String, chatError: ErrorDetails)

    data class Config(
        val level: LogLevel,
        val handler: Logger3?
    )

    class Builder(config: Config) {

        var level: LogLevel = config.level
        var handler: Logger3? = config.handler

        // Each build replaces the shared companion logger with the new one.
        fun build(): Logger2 = DefaultLogger(level, handler).also { logger = it }
    }

    companion object {

        /**
         * Calls made before any build go to this no-op logger.
         */
        var logger: Logger2 = NoOpLogger2()

        /**
         * The tagged logger keeps the logger current at this call, so one created before a build
         * does not see the new logger.
         */
        fun createLogger(tag: Any): ChatLogger = TaggedLogger(tag, logger)
    }
}
