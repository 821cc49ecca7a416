package unnamed

/**
 * Logs one call's request and response, kept on the call under [CALL_LOGGER_TAG].
 */
class CallLogger(private val logger: io.ktor.client.plugins.logging.Logger) {
    private val lines = StringBuilder()

    fun log(message: String) {
        lines.appendLine(message)
    }

    /** Writes what was gathered as one entry. */
    fun close() {
        logger.log(lines.toString().trim())
        lines.clear()
    }
}
