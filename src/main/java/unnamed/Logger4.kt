/*
 * Error and info logging must be implemented; warning and debug default to doing nothing.
 */
package unnamed

interface Logger4 {
    fun logError(message: String, throwable: Throwable)

    fun logWarning(message: String) {}

    fun logInfo(message: String)

    fun logDebug(message: String) {}
}
