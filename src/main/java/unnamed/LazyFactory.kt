package unnamed

/**
 * Makes values that are computed on first use.
 */
open class LazyFactory {
    companion object {
        fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
    }
}
