/*
 * Closed range whose implementers supply comparison, containment and emptiness logic.
 */
package unnamed

import kotlin.ranges.ClosedRange

interface Range<T : Comparable<T>> : ClosedRange<T> {
	
	fun lessThanOrEqual(a: T, b: T): Boolean
	override fun contains(value: T): Boolean
	override fun isEmpty(): Boolean
}
