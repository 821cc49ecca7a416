/*
 * A singleton read-only map that is always empty: every lookup misses and every view is empty.
 */
package unnamed

import java.io.Serializable

internal object EmptyReadOnlyMap : Map<Any?, Nothing>, Serializable {

    override val entries: Set<Map.Entry<Any?, Nothing>> get() = emptySet()
    override val keys: Set<Any?> get() = emptySet()
    override val size: Int get() = 0
    override val values: Collection<Nothing> get() = emptyList()

    /**
     * Equals any empty map of any type, and hash 0 matches that, since a map's hash is the sum of
     * its entries' hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"
    override fun containsKey(key: Any?): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override fun get(key: Any?): Nothing? = null
    override fun isEmpty(): Boolean = true
}
