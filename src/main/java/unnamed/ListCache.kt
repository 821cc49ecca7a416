package unnamed

import java.util.Collections

/**
 * A [Cache] that also keeps a list of values per key, cut to the last [setLimit] given.
 */
open class ListCache<K, V> : Cache<K, V>() {
    private var limit = Int.MAX_VALUE
    private val lists: MutableMap<K, List<V>> = Collections.synchronizedMap(HashMap())

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    open fun submitSuggestions(id: K, type: List<V>) {
        lists[id] = type.take(limit)
    }
}
