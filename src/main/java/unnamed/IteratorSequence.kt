/*
 * Each iterator call runs the factory again, so every pass starts fresh with indices from zero.
 */
package unnamed

internal class IteratorSequence<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(iteratorFactory())
}
