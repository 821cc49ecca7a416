package unnamed

/**
 * One image load. [execute] fetches it: a fetcher does so itself, a request built with
 * [ImageRequestBuilder.Builder] goes through the app's image loader. Once set, [sizeResolver]
 * tells the size to load at.
 */
interface ImageRequest {
    val sizeResolver: SizeSource? get() = null
    val definedOptions: DefinedOptions get() = DefinedOptions(sizeResolver)

    suspend fun execute(): Base

    /** A builder that starts from this request; only built requests have one. */
    fun newBuilder(): ImageRequestBuilder.Builder =
        throw UnsupportedOperationException("$this fetches its data itself and has no builder")

    /** Told when a request starts, is cancelled, fails or succeeds. */
    interface Listener {
        fun onStart(request: ImageRequest) {}
        fun onCancel(request: ImageRequest) {}
        fun onError(request: ImageRequest, result: ErrorResult) {}
        fun onSuccess(request: ImageRequest, result: SuccessResult) {}
    }

    /** Makes the fetcher for data of type [T], or null when it can't fetch that data. */
    fun interface Factory<T : Any> {
        fun create(data: T, options: ImageOptions, imageLoader: ImageLoader2): ImageRequest?
    }
}

/** The options a request was given explicitly; null where it left the default. */
data class DefinedOptions(val sizeResolver: SizeSource?)

/** The same as [ImageRequest.Factory]. */
typealias ImageRequestFactory<T> = ImageRequest.Factory<T>
