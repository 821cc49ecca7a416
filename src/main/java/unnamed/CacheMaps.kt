package unnamed

import java.util.concurrent.ConcurrentHashMap

/** A map safe to share between threads, for caches filled lazily. */
fun <K : Any, V : Any> createMapForCache(initialCapacity: Int): MutableMap<K, V> = ConcurrentHashMap(initialCapacity)
