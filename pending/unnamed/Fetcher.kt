package unnamed

/**
 * load returns V directly instead of suspending; a lambda can implement it.
 */
fun interface Fetcher<T : Any, V : Any> {
    fun load(data: T, options: ImageOptions): V
}
