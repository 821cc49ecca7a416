package unnamed

/**
 * Discards every message, whatever its level.
 */
class NullLogger : Logger5(LogLevel.NONE) {
    override fun write(level: LogLevel, msg: String) {
        //No implementation needed
    }
}
