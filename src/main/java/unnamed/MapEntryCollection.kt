/*
 * Subclasses implement containsEntry for any Map.Entry<K, V>. contains is final and always
 * forwards to it, so they cannot bypass it, and remove keeps the AbstractMutableSet behaviour.
 */
package unnamed

/**
 * Entry set whose membership check goes through [containsEntry].
 */
internal abstract class MapEntryCollection<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    override fun remove(entry: E): Boolean {
        return super.remove(entry)
    }

    open abstract fun containsEntry(element: Map.Entry<K, V>): Boolean
}
