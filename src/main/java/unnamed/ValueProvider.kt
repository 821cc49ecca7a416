package unnamed

import kotlin.properties.ReadOnlyProperty

/**
 * Public entrypoint to wrap function into field
 */
public fun <T> wrapProvider(value: () -> T): ReadOnlyProperty<Any?, T> {
    // The lambda is passed through unchanged; nothing is evaluated here.
    return FunctionPropertyDelegate(value)
}
