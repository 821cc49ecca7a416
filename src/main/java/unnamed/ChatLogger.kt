/*
 * Declares logging at debug, verbose, info and warning levels, plus exception and ErrorDetails
 * logging, and exposes a LogLevel through getSessionConfig.
 */
package unnamed

public interface ChatLogger {
  fun logDebug(message: String)

  fun logVerbose(message: String)

  fun logInfo(message: String)

  fun logWarning(message: String)

  fun logException(message: String, throwable: Throwable)

  fun logChatError(chatError: ErrorDetails)

  fun logChatErrorWithMessage(message: String, chatError: ErrorDetails)

  fun getSessionConfig(): LogLevel
}
