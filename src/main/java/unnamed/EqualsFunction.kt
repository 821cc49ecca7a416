/*
 * Compares two nullable values with ==, so two nulls count as equal.
 */
package unnamed

object EqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(first: Any?, second: Any?): Boolean = first == second
}
