/*
 * Holds the settings for retrying a socket connection: the delay between attempts and the number
 * of attempts.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal class SocketReconnectPolicy(
    val socketStateService: SocketStateMachine,
    val coroutineScope: CoroutineScope,
    val delayDuration: Long = SESSION_DELAY_DURATION,
    val attemptsCount: Int = DEFAULT_ATTEMPTS
) {

    companion object {
        private const val SESSION_DELAY_DURATION: Long = 200
        val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(5)
        /**
         * A 200 ms delay into a 5,000 ms timeout gives 25 attempts by default.
         */
        private val DEFAULT_ATTEMPTS = (TIMEOUT_MILLIS / SESSION_DELAY_DURATION).toInt()
    }
}
