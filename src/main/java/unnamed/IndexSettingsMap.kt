/*
 * Keeps one process-wide, mutable table of settings per index name. Every map operation is
 * forwarded to a private LinkedHashMap, so iteration follows insertion order.
 */
package unnamed

import com.algolia.search.model.IndexName

object IndexSettingsMap : MutableMap<IndexName, IndexSettings> {

    /**
     * All callers share this map through the object, and it has no synchronization of its own.
     * Calling put on an existing name replaces the old settings and returns them.
     */
    private val map = LinkedHashMap<IndexName, IndexSettings>()

    override fun clear(): Unit = map.clear()

    override fun containsKey(key: IndexName): Boolean = map.containsKey(key)

    override fun containsValue(value: IndexSettings): Boolean = map.containsValue(value)

    override fun get(key: IndexName): IndexSettings? = map[key]

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun put(key: IndexName, value: IndexSettings): IndexSettings? = map.put(key, value)

    override fun remove(key: IndexName): IndexSettings? = map.remove(key)

    override fun putAll(from: Map<out IndexName, IndexSettings>): Unit = map.putAll(from)

    override val size: Int get() = map.size

    override val entries get() = map.entries

    override val keys get() = map.keys

    override val values get() = map.values
}
