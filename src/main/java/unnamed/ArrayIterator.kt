package unnamed

internal class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {

    /** Current index. This index points to the next value to be returned. */
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (exception: ArrayIndexOutOfBoundsException) {
            // Undo the increment so every later call fails the same way.
            index--
            throw NoSuchElementException(exception.message)
        }
    }

}
