package unnamed

import java.util.Collections

/**
 * Values the repositories fetched, kept in memory by key until [clear] (e.g. on logout).
 */
open class Cache<K, V> {
    private val values: MutableMap<K, V> = Collections.synchronizedMap(HashMap())

    fun get(key: K): V? = values[key]

    fun put(key: K, value: V) {
        values[key] = value
    }

    fun clear() = values.clear()
}

/** The caches under the names of the queries and use cases that are caches. */
typealias Query<K, V> = Cache<K, V>
typealias BaseUseCase<K, V> = Cache<K, V>
typealias Lookup<K, V> = Cache<K, V>
