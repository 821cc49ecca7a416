/*
 * WeakMemoryCache that stores nothing: get always returns null, and set and trimMemory do nothing.
 */
package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

internal class EmptyMemoryCache : WeakMemoryCache {

    override fun get(key: MemoryCache.Key): MemoryCache.Value? = null

    override fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {}

    override fun trimMemory(level: Int) {}
}
