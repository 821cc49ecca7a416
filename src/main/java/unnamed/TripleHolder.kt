/*
 * Serializable holder for three values, printed as "(first, second, third)".
 */
package unnamed

import java.io.Serializable

data class TripleHolder<A, B, C>(
    val first: A,
    val second: B,
    val third: C
): Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
