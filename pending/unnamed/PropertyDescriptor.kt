package unnamed

interface PropertyDescriptor<V : Any> : Declaration<V> {
    interface PropertyHolder<V : Any> {
        val property: PropertyDescriptor<V>
    }

    val getter: PropertyGetterHolder<V>
    val isConst: Boolean
    val isLateinit: Boolean

    /**
     * A getter that also points back to its owning property.
     */
    interface PropertyGetterHolder<V : Any> : PropertyHolder<V>, Getter<V>
}
