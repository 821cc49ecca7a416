package unnamed

/**
 * Copies all mappings from the specified [KeyedStore] to this store.
 *
 * @param other The store to copy mappings from.
 */
public fun KeyedStore.copyAll(other: KeyedStore) {
    // Every key of other is written with put. Keys found only in this store are left as they are.
    other.keys().forEach { key ->
        @Suppress("UNCHECKED_CAST")
        put(key as AttributeKey<Any>, other.get(key))
    }
}
