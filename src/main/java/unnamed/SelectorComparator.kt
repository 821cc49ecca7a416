/*
 * Orders two values by comparing what the selector returns for each.
 */
package unnamed

private class SelectorComparator<T>(private val selector: (T) -> Comparable<*>?) : Comparator<T> {
    override fun compare(a: T, b: T): Int = ComparisonUtils.compare(selector(a), selector(b))
}
