package unnamed

import android.os.SystemClock

/**
 * Lets an action run at most once per [delayMillis]; calls within that time are dropped.
 */
class ClickThrottle(private val delayMillis: Long = 1000L) {
    private var last = 0L

    operator fun invoke(action: () -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= delayMillis) {
            last = now
            action()
        }
    }

    fun throttle(action: () -> Unit) = invoke(action)
    fun runThrottled(action: () -> Unit) = invoke(action)
    fun execute(action: () -> Unit) = invoke(action)
}

typealias Throttler = ClickThrottle
