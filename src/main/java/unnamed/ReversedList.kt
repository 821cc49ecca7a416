package unnamed

/**
 * A read-only view in which size and elements are read from delegate on every access, so later
 * changes to delegate show through.
 */
open class ReversedList<T>(val delegate: List<T>) : AbstractList<T>() {
    override val size: Int get() = delegate.size
    override fun get(index: Int): T = delegate[reverseElementIndex(index)]
}

// Index 0 maps to the last element; anything outside the list throws.
private fun List<*>.reverseElementIndex(index: Int): Int =
    if (index in 0..lastIndex) lastIndex - index else throw IndexOutOfBoundsException("Element index $index must be in range [${0..lastIndex}].")
