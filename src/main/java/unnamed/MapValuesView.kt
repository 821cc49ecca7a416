/*
 * A live view of a BackingMap's values. Reads, iteration and removal go straight to the backing
 * map. Adds are rejected, since a value alone has no key to be stored under.
 */
package unnamed

internal class MapValuesView<V>(
    val backing: BackingMap<*, V>
) : AbstractMutableCollection<V>() {

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override val size: Int get() = backing.size
    override fun clear() = backing.clear()
    override fun isEmpty() = backing.isEmpty()
    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun iterator(): MutableIterator<V> = backing.valueIterator()

    override fun remove(element: V): Boolean = backing.removeValue(element)

    /**
     * Checks that the map may be changed before the inherited removal walks the iterator.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
