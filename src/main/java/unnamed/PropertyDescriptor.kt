/*
 * Describes a property declaration: its getter holder, and whether it is const or lateinit.
 */
package unnamed

interface PropertyDescriptor<V> : Declaration<V> {
    interface PropertyHolder<V> {
        val property: PropertyDescriptor<V>
    }

    val getter: PropertyGetterHolder<V>
    val isConst: Boolean
    val isLateinit: Boolean

    interface PropertyGetterHolder<V> : PropertyHolder<V>, Getter<V>
}
