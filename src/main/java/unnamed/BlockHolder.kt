/*
 * Holds a suspending DeepRecursiveScope block so it can be passed around as a value.
 */
package unnamed

class BlockHolder<T, R>(val block: suspend DeepRecursiveScope<T, R>.(T) -> R)
