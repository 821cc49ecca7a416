package unnamed

/**
 * This interfaces provides information about property members of a class that is mutable.
 * @param [T] The receiver class in which this property should be looked for.
 * @param [V] The type of the value that this property will hold.
 */
public interface MutableMemberProperty<T : Any?, V : Any?> : PropertyAccessor<T, V>, SetterProperty<V> {
    /**
     * A Setter is also a two-argument function, so setter(receiver, value) sets the property
     * directly.
     */
    public interface Setter<T : Any?, V : Any?> : SetterProperty.Setter<V>, Function2<T, V, Unit>

    /**
     * Sets the V type value of field definied by this property.
     * @param receiver The object  where to sets the property value.
     * @param value The value that is set as a property value.
     */
    public fun set(receiver: T, value: V)

    /**
     * The setter that can be used to set V type value to a field defined by this property.
     */
    public override val setter: Setter<T, V>
}
