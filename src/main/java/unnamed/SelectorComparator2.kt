package unnamed

/**
 * Compares its two values with the given [selector] in descending order: a negative number
 * if the first value's key is greater than the second's, a positive number if it is less.
 */
class SelectorComparator2<T>(private val selector: (T) -> Comparable<*>?) :
    Comparator<T> {
    /**
     * Swapping the arguments reverses the order, and since null keys count as smallest, they sort
     * last.
     */
    override fun compare(o1: T, o2: T): Int = compareValuesBy(o2, o1, selector)
}
