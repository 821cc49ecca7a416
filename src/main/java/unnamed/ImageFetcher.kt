/*
 * Suspending image fetch, with a factory that builds a fetcher from result, options and loader.
 */
package unnamed

interface ImageFetcher {
    suspend fun fetch(): ImageResult

    fun interface Factory {
        fun create(result: FetchResult, options: ImageOptions, imageLoader: ImageLoader): ImageFetcher
    }
}
