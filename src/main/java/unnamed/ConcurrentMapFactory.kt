/*
 * Creates a ConcurrentHashMap sized by the given initial capacity and returns it as a MutableMap.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

internal object ConcurrentMapFactory {
    fun <K, V> createConcurrentMap(initialCapacity: Int): MutableMap<K, V> {
        return ConcurrentHashMap<K, V>(initialCapacity)
    }
}
