package unnamed

/**
 * A property that can be written through its [setter].
 */
interface SetterProperty<V> {
    val setter: Setter<V>

    interface Setter<V>
}
