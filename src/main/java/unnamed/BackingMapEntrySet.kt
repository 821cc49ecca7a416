/*
 * Exposes a BackingMap's entries as a mutable set view. Reads, iteration and removals delegate to
 * the map, so removing through the view changes the map, while adding entries is unsupported.
 */
package unnamed

internal class BackingMapEntrySet<K, V>(private val backing: BackingMap<K, V>) : MapEntryCollection<Map.Entry<K, V>, K, V>() {
    override val size: Int get() = backing.size
    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun iterator(): MutableIterator<Map.Entry<K, V>> = backing.entriesIterator()
    override fun containsEntry(entry: Map.Entry<K, V>): Boolean = backing.containsEntry(entry)
    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean = backing.containsAllEntries(elements)
    /**
     * checkIsMutable runs first so a read-only map rejects the bulk removal before the inherited
     * implementation starts iterating and removing; removeAll below does the same.
     */
    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean { backing.checkIsMutable(); return super.retainAll(elements) }
    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean { backing.checkIsMutable(); return super.removeAll(elements) }
    override fun remove(element: Map.Entry<K, V>): Boolean = backing.removeEntry(element)
    override fun clear() { backing.clear() }
    /**
     * Entries can only appear through the map itself, so both add methods always throw.
     */
    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean = throw UnsupportedOperationException()
}
