/*
 * Wraps a Size2 in a SizeProvider and returns it as a SizeSource.
 */
package unnamed

fun wrapSize(size: Size2): SizeSource = SizeProvider(size)
