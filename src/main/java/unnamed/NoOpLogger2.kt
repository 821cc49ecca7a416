/*
 * Implements every Logger2 member as a no-op, chat error reports included. Each call returns Unit
 * without using its arguments, and level is fixed at LogLevel.NOTHING, so instances hold no state
 * and behave the same.
 */
package unnamed

/**
 * The [Logger2] in place until a configured one is built: it writes nothing.
 */
class NoOpLogger2 : Logger2 {
    override val level: LogLevel = LogLevel.NOTHING
    override fun logVerbose(tag: Any, message: String) = Unit
    override fun logDebug(tag: Any, message: String) = Unit
    override fun logInfo(tag: Any, message: String) = Unit
    override fun logWarning(tag: Any, message: String) = Unit
    override fun logError(tag: Any, message: String, throwable: Throwable?) = Unit
    override fun logException(tag: Any, throwable: Throwable) = Unit
    override fun reportChatError(tag: Any, chatError: ErrorDetails) = Unit
    override fun reportChatErrorWithMessage(tag: Any, message: String, chatError: ErrorDetails) = Unit
}
