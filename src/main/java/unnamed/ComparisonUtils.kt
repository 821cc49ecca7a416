package unnamed

/**
 * Null-safe comparison: null sorts before any value, two nulls are equal.
 */
object ComparisonUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)
}
