/*
 * Caches the values that supplier creates on a miss and keeps at most maxSize entries in access
 * order, passing each evicted value to close. With maxSize 0 nothing is stored, and every get
 * calls supplier.
 */
package unnamed

/**
 * Simple implementation of an LRU cache
 */
internal class LruCache<K, V>(
    private val supplier: (K) -> V,
    private val close: (V) -> Unit,
    private val maxSize: Int
): LinkedHashMap<K, V>(10, .75f, true) {

    override operator fun get(key: K): V = if (maxSize == 0) supplier(key) else synchronized(this) {
        super.get(key) ?: supplier(key).also { put(key, it) }
    }

    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean {
        return (size > maxSize)
                .also { if (it) close(eldest.value) }
    }

}
