package unnamed

/**
 * Only hasNext suspends; call it before each next.
 */
interface SuspendingIterator<out E> {

    /**
     * Returns `true` if the iteration has more elements. (In other words, returns `true` if [next] would
     * return an element instead of throwing an exception.)
     */
    suspend operator fun hasNext(): Boolean

    /**
     * Returns the next element in the iteration.
     */
    operator fun next(): E

}
