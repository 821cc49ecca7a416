/*
 * Lets a throwable expose a wrapped throwable of its own type.
 */
package unnamed

/**
 * Throwable wrapper.
 */
interface ThrowableWrapper<T> where T : Throwable, T : ThrowableWrapper<T> {
	fun unwrap(): T?
}
