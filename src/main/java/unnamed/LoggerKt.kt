/*
 * Adapts a LogSink into a Ktor client Logger that logs each message at INFO, passing null for both
 * other arguments.
 */
package unnamed

import io.ktor.client.plugins.logging.Logger

fun LogSink.asLogger(): Logger {
    return object : Logger {
        override fun log(message: String) {
            this@asLogger.log(null, android.util.Log.INFO, message, null)
        }
    }
}
