package unnamed

import java.util.concurrent.TimeUnit

/**
 * Default value: **3 minutes** (180,000 milliseconds).
 */
val cacheTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(3L)

/** How often a live order's status is polled: every [cacheTimeoutMillis], the first poll after as long. */
object StatusUpdateIntervals {
    fun delay(): Long = cacheTimeoutMillis
}
