/*
 * Float min and max over one or more values, plus a max of two comparables that returns a when
 * they compare equal.
 */
package unnamed

internal fun maxOfFloats(a: Float, vararg other: Float): Float {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

internal fun <T : Comparable<T>> maxOfComparable(a: T, b: T): T {
    return if (a >= b) a else b
}

internal fun minOfFloats(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}
