/*
 * Pairs a value with a Duration; toString prints both, the duration through its own toString.
 */
package unnamed

import kotlin.time.Duration

public data class TimedValue<T>(val value: T, val duration: Duration) {
    override fun toString(): String {
        return "TimedValue(value=$value, duration=${duration.toString()})"
    }
}
