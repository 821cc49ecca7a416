/*
 * A mutable set view of a BackingMap's keys. Lookups, size, iteration, removal and clear go
 * straight to the backing map. Every add call throws UnsupportedOperationException.
 */
package unnamed

internal class KeySetView<E>(val backing: BackingMap<E, *>) : AbstractMutableSet<E>() {
    /**
     * Mutability is checked before the inherited bulk loop starts removing keys.
     */
    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backing.clear()

    override fun contains(element: E) = backing.containsKey(element)

    override val size: Int get() = backing.size

    override fun isEmpty() = backing.isEmpty()

    override fun iterator() = backing.keysIterator()

    /**
     * removeKey gives a negative result for a missing key, so only results of zero or more count
     * as removed.
     */
    override fun remove(element: E) = backing.removeKey(element) >= 0
}
