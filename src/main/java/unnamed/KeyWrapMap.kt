/*
 * Presents a String-keyed mutable map over a LinkedHashMap keyed by KeyWrap, so iteration follows
 * insertion order. Lookups, puts and removals wrap the string key before touching backingMap. The
 * entry and key views are rebuilt on each read as TransformingSet wrappers over the backing sets.
 */
package unnamed

internal class KeyWrapMap<Value : Any> : MutableMap<String, Value> {
    val backingMap: MutableMap<KeyWrap, Value> = LinkedHashMap()

    /**
     * The first lambda maps a backing entry out to its string key; the second maps an incoming
     * string entry back to a KeyWrap key.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Value>>
        get() = TransformingSet(backingMap.entries, {
            KeyValueEntry(key.key, value)
        }) {
            KeyValueEntry(key.toKeyWrap(), value)
        }

    override val keys: MutableSet<String>
        get() = TransformingSet(backingMap.keys, { key }) { toKeyWrap() }

    override fun equals(other: Any?): Boolean = other is KeyWrapMap<*> && other.backingMap == backingMap

    override fun putAll(from: Map<out String, Value>) = from.forEach { (k, v) -> put(k, v) }
    override fun containsKey(key: String) = backingMap.containsKey(KeyWrap(key))
    override fun get(key: String) = backingMap[key.toKeyWrap()]
    override fun clear() = backingMap.clear()
    override fun containsValue(value: Value) = backingMap.containsValue(value)
    override val size: Int
        get() = backingMap.size
    override val values: MutableCollection<Value>
        get() = backingMap.values
    override fun hashCode() = backingMap.hashCode()
    override fun put(key: String, value: Value) = backingMap.put(key.toKeyWrap(), value)
    override fun isEmpty() = backingMap.isEmpty()
    override fun remove(key: String) = backingMap.remove(key.toKeyWrap())
}
