/*
 * Lets a to b build Pair(a, b) in infix form.
 */
package unnamed

public infix fun <A, B> A.to(that: B): Pair<A, B> = Pair(this, that)
