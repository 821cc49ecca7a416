package unnamed

/**
 * Reads a property's value.
 */
interface Getter<out V>
