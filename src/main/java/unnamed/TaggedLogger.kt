package unnamed

/**
 * Implements ChatLogger by forwarding every call to a Logger2 along with a fixed tag, so callers
 * never pass the tag themselves.
 */
internal class TaggedLogger(private val tag: Any, private val logger: Logger2) : ChatLogger {
    override fun getSessionConfig(): LogLevel {
        // Read from the wrapped logger on each call, so it reflects that logger's current level.
        val sessionConfig: LogLevel = logger.level
        return sessionConfig
    }
    override fun logDebug(message: String) { logger.logDebug(tag, message) }
    override fun logChatError(chatError: ErrorDetails) { logger.reportChatError(tag, chatError) }
    override fun logException(message: String, throwable: Throwable) { logger.logError(tag, message, throwable) }
    override fun logVerbose(message: String) { logger.logVerbose(tag, message) }
    override fun logInfo(message: String) { logger.logInfo(tag, message) }
    override fun logWarning(message: String) { logger.logWarning(tag, message) }
    override fun logChatErrorWithMessage(message: String, chatError: ErrorDetails) { logger.reportChatErrorWithMessage(tag, message, chatError) }
}
