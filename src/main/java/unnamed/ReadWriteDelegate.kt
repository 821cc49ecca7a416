/*
 * Delegate contract that adds setValue to the read-only getValue.
 */
package unnamed

interface ReadWriteDelegate<in T, V> : ReadOnlyDelegate<T, V> {
    override fun getValue(thisRef: T, property: PropertyDescriptor<*>): V

    fun setValue(thisRef: T, property: PropertyDescriptor<*>, value: V)
}
