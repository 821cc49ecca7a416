/*
 * Sends log calls to every delegate registered by plant. Each call first checks that delegates
 * were planted and prints a notice when they were not, but still proceeds, so an unplanted logger
 * writes nothing. Messages are joined with spaces. Debug, info and error messages get a
 * "[file:line] -> method():" prefix taken from the stack.
 */
package unnamed

/**
 * A utility-class for logging to a list of delegates
 *
 * Must be made initialized by invoking [plant]
 */
object DevLog {
    private val delegates = mutableListOf<Logger4>()

    /**
     * Sets different logging-delegates
     *
     * @param [logWriters] List of log-writers
     */
    fun plant(logWriters: List<Logger4>) {
        when {
            // Planting an empty list leaves the logger uninitialized, so a later plant can still
            // take effect.
            isInitialized() -> printAlreadyInitialized()
            else -> delegates.replaceAllItems(logWriters)
        }
    }

    /** Logging functions */
    fun debug(vararg message: Any) = ensureInitialized()
        .run { delegates.forEach { it.logDebug(joinMessages(message.asList()).withCallerLocation()) } }
    fun info(vararg message: Any) = ensureInitialized()
            .run { delegates.forEach { it.logInfo(joinMessages(message.asList()).withCallerLocation()) } }
    fun warn(vararg message: Any) = ensureInitialized().run { delegates.forEach { it.logWarning(joinMessages(message.asList())) } }
    fun logException(throwable: Throwable) = ensureInitialized().run { logThrowable("", throwable) }
    fun logThrowable(message: Any, throwable: Throwable) = ensureInitialized().run { delegates.forEach { it.logError(message.toString().withCallerLocation(), throwable) } }

    private fun isInitialized(): Boolean = delegates.isNotEmpty()
    private fun printAlreadyInitialized() = println("DevLog already initialized")
    private fun printNotInitialized() = println("DevLog has not been initialized yet")
    private fun ensureInitialized() = if (!isInitialized()) printNotInitialized() else Unit
    private fun joinMessages(any: List<*>): String = any.joinToString(" ")
    /**
     * Frame 0 is this function, 1 the logging method and 2 its caller. For logException, frame 2
     * is logException itself. With two or fewer frames the message is returned unchanged.
     */
    private fun String.withCallerLocation(): String = Throwable().stackTrace.takeIf { it.size > 2 }?.let { String.format("[%s:%s] -> %s(): %s", it[2].fileName, it[2].lineNumber, it[2].methodName, this) } ?: this
}
