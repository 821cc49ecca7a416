/*
 * A three-argument function interface that also counts as a Kotlin Function.
 */
package unnamed

internal fun interface ComposeFunction4<P1, P2, P3, R> : Function<R> {
    fun invoke(p1: P1, p2: P2, p3: P3): R
}
