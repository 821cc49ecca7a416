package unnamed

/**
 * Supplies a property's value when it is read.
 */
interface ReadOnlyDelegate<in T, out V> {
    fun getValue(thisRef: T, property: PropertyDescriptor<*>): V
}
