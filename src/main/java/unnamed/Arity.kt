/*
 * Gives an invocable's arity as the number of its parameters.
 */
package unnamed

fun <T> Invocable<T>.arity() = parameters().size
