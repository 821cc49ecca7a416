/*
 * Holds one LinkedHashMap and one read-only flag: lookups read it directly, while each mutator and
 * each handed-out iterator's remove call checkIsMutable first, so a read-only store throws before
 * any entry changes.
 */
package unnamed

/**
 * Insertion-ordered store behind the key, value and entry views. A read-only map rejects every
 * change with UnsupportedOperationException; reads always work.
 */
internal class BackingMap<K, V>(private val isReadOnly: Boolean = false) {
    private val map = LinkedHashMap<K, V>()

    val size: Int get() = map.size

    fun isEmpty(): Boolean = map.isEmpty()

    fun containsKey(key: K): Boolean = map.containsKey(key)

    fun containsValue(value: V): Boolean = map.containsValue(value)

    fun containsEntry(entry: Map.Entry<K, V>): Boolean =
        map.containsKey(entry.key) && map[entry.key] == entry.value

    /**
     * True for an empty collection; any element that is not a Map.Entry makes it false.
     */
    fun containsAllEntries(entries: Collection<*>): Boolean =
        entries.all { it is Map.Entry<*, *> && @Suppress("UNCHECKED_CAST") containsEntry(it as Map.Entry<K, V>) }

    fun checkIsMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    fun clear() {
        checkIsMutable()
        map.clear()
    }

    /** Returns the key's former position, or -1 when it was absent. */
    fun removeKey(key: K): Int {
        checkIsMutable()
        // Position in insertion order before removal: with keys a, b, c, removing b gives 1.
        val index = map.keys.indexOf(key)
        if (index >= 0) map.remove(key)
        return index
    }

    fun removeValue(value: V): Boolean {
        checkIsMutable()
        // Only the first key in insertion order with an equal value is removed.
        val key = map.entries.firstOrNull { it.value == value }?.key ?: return false
        map.remove(key)
        return true
    }

    fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        checkIsMutable()
        return map.remove(entry.key, entry.value)
    }

    fun keysIterator(): MutableIterator<K> = guarded(map.keys.iterator())

    fun valueIterator(): MutableIterator<V> = guarded(map.values.iterator())

    fun entriesIterator(): MutableIterator<Map.Entry<K, V>> = guarded(map.entries.iterator())

    private fun <E> guarded(iterator: MutableIterator<E>): MutableIterator<E> = object : MutableIterator<E> by iterator {
        override fun remove() {
            checkIsMutable()
            iterator.remove()
        }
    }
}
