package unnamed

import java.util.concurrent.TimeUnit

/**
 * Default value: **3 minutes** (180,000 milliseconds).
 */
val cacheTimeoutMillis: Long = TimeUnit.MINUTES.toMillis(3L)
