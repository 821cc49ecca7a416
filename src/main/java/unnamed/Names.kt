/*
 * Both helpers wrap a name in a LogTag the same way.
 */
package unnamed

fun nameOf(name: String) = LogTag(name)

fun tagOf(name: String) = LogTag(name)
