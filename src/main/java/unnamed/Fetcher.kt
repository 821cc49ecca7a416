package unnamed

/**
 * load returns V directly instead of suspending; a lambda can implement it.
 */
fun interface Fetcher<T : Any, V : Any> {
    fun load(data: T, options: ImageOptions): V

    /** Makes the fetcher for data of type [T], or null when it can't fetch that data. */
    fun interface Factory<T : Any> {
        fun create(data: T, options: ImageOptions, imageLoader: ImageLoader): Fetcher<*, *>?
    }
}
