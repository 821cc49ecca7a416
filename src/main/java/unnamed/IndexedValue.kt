/*
 * Pairs a value with its integer position in a sequence.
 */
package unnamed

data class IndexedValue<out T>(val index: Int, val value: T)
