/*
 * The tagged methods each check their level through enabled, write to Logcat with tag.toString()
 * as the tag, and then pass the same tag and text to handler when one is set. The chat error
 * reports build a message and go through logError. The four untagged Logger4 methods skip both the
 * level check and handler, and write under the fixed tag in the companion.
 */
package unnamed

import android.util.Log

/**
 * Writes to Logcat. As a [Logger2] it writes only at [level] and above, and hands each line to
 * [handler] too when one is set; as a [Logger4] it writes every line.
 */
class DefaultLogger(
    override val level: LogLevel = LogLevel.ALL,
    private val handler: Logger3? = null
) : Logger2, Logger4 {

    /**
     * A line passes when the configured level compares at or below the line's level; with level
     * WARN, for example, logWarning passes because WARN <= WARN.
     */
    private fun enabled(at: LogLevel) = level <= at

    override fun logVerbose(tag: Any, message: String) {
        // Verbose lines go to the handler's debug method, the same one logDebug uses.
        if (enabled(LogLevel.VERBOSE)) { Log.v(tag.toString(), message); handler?.debug(tag, message) }
    }

    override fun logDebug(tag: Any, message: String) {
        if (enabled(LogLevel.DEBUG)) { Log.d(tag.toString(), message); handler?.debug(tag, message) }
    }

    override fun logInfo(tag: Any, message: String) {
        if (enabled(LogLevel.INFO)) { Log.i(tag.toString(), message); handler?.info(tag, message) }
    }

    override fun logWarning(tag: Any, message: String) {
        if (enabled(LogLevel.WARN)) { Log.w(tag.toString(), message); handler?.warn(tag, message) }
    }

    override fun logError(tag: Any, message: String, throwable: Throwable?) {
        if (enabled(LogLevel.ERROR)) { Log.e(tag.toString(), message, throwable); handler?.error(tag, message, throwable) }
    }

    override fun logException(tag: Any, throwable: Throwable) {
        // This uses the same ERROR gate as logError: the exception's message becomes the Logcat
        // text, and the handler gets only the throwable through wtf.
        if (enabled(LogLevel.ERROR)) { Log.e(tag.toString(), throwable.message, throwable); handler?.wtf(tag, throwable) }
    }

    /**
     * Chat errors pass no throwable, so they follow the ERROR gate and reach handler.error.
     */
    override fun reportChatError(tag: Any, chatError: ErrorDetails) =
        logError(tag, chatError.toString(), null)

    override fun reportChatErrorWithMessage(tag: Any, message: String, chatError: ErrorDetails) =
        logError(tag, "$message: $chatError", null)

    /**
     * These four ignore level and handler.
     */
    override fun logError(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }

    override fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    override fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    override fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    private companion object {
        const val TAG = "DevLog"
    }
}
