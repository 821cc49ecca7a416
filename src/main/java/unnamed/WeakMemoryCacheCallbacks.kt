/*
 * Adapts a WeakMemoryCache to MemoryCacheCallbacks: set stores the bitmap with its byte size, get
 * always returns null, and onTrimMemory does nothing.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

internal class WeakMemoryCacheCallbacks(
    private val weakMemoryCache: WeakMemoryCache
) : MemoryCacheCallbacks {

    override fun get(key: MemoryCache.Key): MemoryCache.Value? {
        return null
    }

    override fun set(
        key: MemoryCache.Key,
        bitmap: Bitmap,
        extras: Map<String, Any>
    ) = weakMemoryCache.set(key, bitmap, extras, bitmap.sizeInBytes())

    override fun onTrimMemory(level: Int) {}
}
