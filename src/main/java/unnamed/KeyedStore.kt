/*
 * Declares a store of values keyed by typed AttributeKey; get throws IllegalStateException where
 * getOrNull would return null.
 */
package unnamed

interface KeyedStore {
    fun <T : Any> getOrNull(key: AttributeKey<T>): T?
    fun <T : Any> getOrPut(key: AttributeKey<T>, block: () -> T): T
    fun <T : Any> put(key: AttributeKey<T>, value: T)
    fun <T : Any> remove(key: AttributeKey<T>)
    fun keys(): List<AttributeKey<*>>
    operator fun contains(key: AttributeKey<*>): Boolean

    operator fun <T : Any> get(key: AttributeKey<T>): T {
        return getOrNull(key) ?: error("No instance for key $key")
    }
}
