package unnamed

/**
 * Long values from first to last by step; last is the final value actually reached, so 1..10
 * step 4 ends at 9.
 */
open class LongProgression(start: Long, endInclusive: Long, val step: Long) : Iterable<Long> {
    val first: Long = start
    val last: Long = kotlin.ranges.LongProgression.fromClosedRange(start, endInclusive, step).last

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): LongIterator = kotlin.ranges.LongProgression.fromClosedRange(first, last, step).iterator()
}
