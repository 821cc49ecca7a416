package unnamed

/**
 * Each read builds a new Logger, and every message is logged at info level.
 */
internal val Logger.Companion.DEFAULT: Logger
    get() =
        object : Logger {
            private val delegate = LoggerProvider.getLogger(NetworkClient::class.java)!!

            override fun log(message: String) {
                delegate.info(message)
            }
        }
