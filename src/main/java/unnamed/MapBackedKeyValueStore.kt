package unnamed

/**
 * [KeyedStore] whose operations all delegate to a [MutableMap].
 */
abstract class MapBackedKeyValueStore : KeyedStore {

    /** The underlying mutable map that backs all operations. */
    internal abstract fun getMap(): MutableMap<AttributeKey<*>, Any>

    final override fun <T : Any> put(key: AttributeKey<T>, value: T) {
        getMap()[key] = value
    }

    /**
     * Returns a copy, so callers may iterate while the store changes.
     */
    final override fun keys(): List<AttributeKey<*>> = getMap().keys.toList()

    final override fun contains(key: AttributeKey<*>): Boolean = getMap().containsKey(key)

    /**
     * The cast holds because put only stores a T under an AttributeKey<T>.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun <T : Any> getOrNull(key: AttributeKey<T>): T? = getMap()[key] as T?

    final override fun <T : Any> remove(key: AttributeKey<T>) {
        // Removing an absent key does nothing.
        getMap().remove(key)
    }
}
