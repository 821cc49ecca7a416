package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/**
 * A second-level memory cache that holds bitmaps only weakly, so they stay reachable while
 * something else keeps them alive.
 */
interface WeakMemoryCache {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int)
    fun trimMemory(level: Int)
}

/** The callbacks a strong memory cache makes into the weak one behind it. */
interface MemoryCacheCallbacks {
    fun get(key: MemoryCache.Key): MemoryCache.Value?
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
    fun onTrimMemory(level: Int)
}
