package unnamed

import kotlin.reflect.KProperty

/**
 * Represents a delegate used for handling property access in Kotlin.
 *
 * @param T The type that declares the property.
 * @param V The type of the property value.
 */
public interface ValueDelegate<in T, out V> {
    /**
     * Returns the property value for the given [thisRef] and [property].
     */
    public operator fun getValue(thisRef: T, property: KProperty<*>): V
}
