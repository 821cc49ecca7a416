/*
 * Keeps attribute values in a concurrent map and computes missing ones on demand; block may run in
 * several threads at once, but putIfAbsent makes every caller return the first stored value.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

class KeyedValueCache : MapBackedKeyValueStore() {
    private val cache = ConcurrentHashMap<AttributeKey<*>, Any>()

    override fun getMap(): MutableMap<AttributeKey<*>, Any> = cache

    override fun <T : Any> getOrPut(
        key: AttributeKey<T>,
        block: () -> T
    ): T {
        val value = getMap()[key]
        if (value != null) return value as T

        val answer = block()

        // a value stored concurrently by another caller wins over ours
        val atomicAnswer = cache.putIfAbsent(key, answer)
        return (atomicAnswer ?: answer) as T
    }
}
