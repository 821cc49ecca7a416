package unnamed

interface KeyedStore {
    fun <T> getOrNull(key: AttributeKey<T>): T?
    fun <T> getOrPut(key: AttributeKey<T>, block: () -> T): T
    fun <T> put(key: AttributeKey<T>, value: T)
    fun <T> remove(key: AttributeKey<T>)
    fun keys(): List<AttributeKey<*>>
    operator fun contains(key: AttributeKey<*>): Boolean

    /**
     * Throws IllegalStateException when the key is absent or its stored value is null.
     */
    operator fun <T> get(key: AttributeKey<T>): T {
        return getOrNull(key) ?: error("No instance for key $key")
    }
}
