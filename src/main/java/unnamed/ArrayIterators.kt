/*
 * Exposes any array as an Iterator by wrapping it in ArrayIterator.
 */
package unnamed

fun <T> iteratorOf(array: Array<T>): Iterator<T> {
    return ArrayIterator(array)
}
