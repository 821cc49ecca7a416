/*
 * Extends LazyFactory with a static helper that wraps an existing value as an already-initialized
 * Lazy.
 */
package unnamed

open class DeferredFactory : LazyFactory() {

    companion object {
        @JvmStatic
        fun <T> wrap(value: T): Lazy<T> = lazyOf(value)
    }
}
