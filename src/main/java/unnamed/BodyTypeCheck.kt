/*
 * Returns true only when the holder's body is a BaseStore instance.
 */
package unnamed

fun BodyHolder.hasBody(): Boolean = body is BaseStore
