package unnamed

abstract class Logger5(
    var level: LogLevel = LogLevel.INFO
) {
    fun log(level: LogLevel, msg: String) {
        if (isLoggable(level)) {
            write(level, msg)
        }
    }

    /**
     * A message passes when its level compares at or above the configured level in LogLevel
     * ordering.
     */
    fun isLoggable(level: LogLevel) = this.level <= level

    fun debug(msg: String) = log(LogLevel.DEBUG, msg)

    fun error(msg: String) = log(LogLevel.ERROR, msg)

    fun info(msg: String) = log(LogLevel.INFO, msg)

    fun isEnabled(lvl: LogLevel): Boolean = this.level <= lvl

    fun logLazy(lvl: LogLevel, msg: () -> String) {
        // Log lazily: Best option as it doesn't invoke the function block if we don't allow logging at this level
        if (isEnabled(lvl)) log(lvl, msg())
    }

    /**
     * log calls this only after the level check passes.
     */
    abstract fun write(level: LogLevel, msg: String)
}
