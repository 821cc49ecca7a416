package unnamed

/**
 * A ValueStream that also exposes a current value of the same type.
 */
interface ValueHolder<T> : ValueStream<T> {
    val value: T
}
