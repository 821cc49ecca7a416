/*
 * Checks for half-open random ranges [from, until), which throw IllegalArgumentException when
 * until is not above from, plus bit helpers.
 */
package unnamed

internal fun rangeError(from: Any, until: Any): String = "Random range is empty: [$from, $until)."

@PublishedApi
internal fun checkIntRange(from: Int, until: Int) { if (until <= from) throw IllegalArgumentException(rangeError(from, until)) }

@PublishedApi
internal fun checkLongRange(from: Long, until: Long) { if (until <= from) throw IllegalArgumentException(rangeError(from, until)) }

/**
 * floorLog2(8) is 3 and floorLog2(1) is 0; for 0 it gives -1.
 */
internal fun floorLog2(value: Int) = 31 - Integer.numberOfLeadingZeros(value)

// Upper [bitCount] bits of this value, or 0 when bitCount is 0.
internal fun Int.bitFieldMask(bitCount: Int) = (this ushr (32 - bitCount)) and (-bitCount shr 31)
