package unnamed

/**
 * Represents the typed property accessor.
 *
 * @param T The type of object which owns the property
 * @param V The type of the property value
 */
public interface PropertyAccessor<T, V> : PropertyDescriptor<V>, Function1<T, V> {

    /** Gets the value of the property for the given instance of the owner class. */
    public operator fun get(receiver: T): V

    /** The getter of this property. */
    public override val getter: Getter<T, V>

    /**
     * Gets the delegated property instance for this accessor.
     */
    public fun getDelegate(receiver: T): Any?

    /**
     * Getter of the property, invoked with the owner instance.
     */
    public interface Getter<T, V> : PropertyDescriptor.PropertyGetterHolder<V>, Function1<T, V>
}
