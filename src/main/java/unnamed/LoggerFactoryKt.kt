/*
 * Adds a DEFAULT Ktor logger that forwards each message at info level to an SLF4J logger named for
 * HttpClient. Every read builds a new instance.
 */
package unnamed

import io.ktor.client.HttpClient as NetworkClient
import io.ktor.client.plugins.logging.Logger
import org.slf4j.LoggerFactory as LoggerProvider

internal val Logger.Companion.DEFAULT: Logger
    get() =
        object : Logger {
            private val delegate = LoggerProvider.getLogger(NetworkClient::class.java)!!

            override fun log(message: String) {
                delegate.info(message)
            }
        }
