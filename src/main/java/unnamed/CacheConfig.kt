/*
 * Immutable cache settings, each with a default, passed around as one value.
 */
package unnamed

class CacheConfig(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
)
