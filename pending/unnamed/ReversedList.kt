package unnamed

/**
 * A read-only view in which size and elements are read from delegate on every access, so later
 * changes to delegate show through.
 */
open class ReversedList<T>(val delegate: List<T>) : AbstractList<T>() {
    override val size: Int get() = delegate.size
    override fun get(index: Int): T = delegate[reverseElementIndex(index)]
}
