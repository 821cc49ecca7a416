package unnamed

import android.graphics.Bitmap
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

/**
 * A listener for monitoring the status of an image request.
 */
interface EventListener : ImageRequest.Listener {

    /**
     * Called immediately after the data for a request is resolved.
     */
    @MainThread
    fun onKeyResolved(request: ImageRequest, output: String) = Unit

    /**
     * Called when [request] can be found in the memory cache.
     */
    @MainThread
    fun onCacheHit(request: ImageRequest, input: Any) = Unit

    /**
     * Called when [request] cannot be found in the memory cache.
     */
    @MainThread
    fun onCacheMiss(request: ImageRequest, input: Any) = Unit

    /**
     * Called immediately before [fetcher] is called to fetch the data for the [request].
     */
    @WorkerThread
    fun onFetchStart(request: ImageRequest, fetcher: Fetcher<*, *>, options: ImageOptions) = Unit

    /**
     * Called immediately after [fetcher] returns the [result] for the [request].
     */
    @WorkerThread
    fun onFetchResult(request: ImageRequest, fetcher: Fetcher<*, *>, options: ImageOptions, result: Base) = Unit

    /**
     * Called immediately before [decoder] is called to decode the data for the [request].
     */
    @WorkerThread
    fun onDecodeStart(request: ImageRequest, decoder: Decoder2, options: ImageOptions) = Unit

    /**
     * Called immediately after [decoder] returns the [result] for the [request].
     */
    @WorkerThread
    fun onDecodeResult(
        request: ImageRequest,
        decoder: Decoder2,
        options: ImageOptions,
        result: SampledDrawable
    ) = Unit

    /**
     * Called when body of this request is transformed through transformation
     */
    @WorkerThread
    fun onTransformed(request: ImageRequest, output: Bitmap) = Unit

    /**
     * Called immediately before body of this request is transformed through transformation
     */
    @WorkerThread
    fun onTransformStart(request: ImageRequest, input: Bitmap) = Unit

    /**
     * Called when the data for [request] has been decoded to [output].
     */
    @MainThread
    fun onResourceDecoded(request: ImageRequest, output: Any) = Unit

    /**
     * Called immediately before [transition] is called.
     */
    @MainThread
    fun onTransitionStart(request: ImageRequest, transition: Transition) = Unit

    /**
     * Called immediately after [transition] returns.
     */
    @MainThread
    fun onTransitionEnd(request: ImageRequest, transition: Transition) = Unit

    /**
     * Called when the dimensions for a request's target are resolved.
     */
    @MainThread
    fun onSizeResolved(request: ImageRequest, size: Size2) = Unit

    /**
     * Main-thread callback, unlike the fetch, decode and transform callbacks, which are annotated
     * for a worker thread.
     */
    @MainThread
    fun onRequestEnd(request: ImageRequest) = Unit

    /**
     * These ImageRequest.Listener callbacks get no-op bodies, like every callback here, so
     * implementers override only the events they need.
     */
    @MainThread
    override fun onStart(request: ImageRequest) = Unit

    @MainThread
    override fun onCancel(request: ImageRequest) = Unit

    @MainThread
    override fun onError(request: ImageRequest, result: ErrorResult) = Unit

    @MainThread
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = Unit

    /**
     * Called once per request, so a listener may keep state for that single request.
     */
    fun interface RequestListenerFactory {

        fun create(request: ImageRequest): EventListener

        companion object {
            /**
             * The default ignores the request and always yields the shared EMPTY listener.
             */
            @JvmField
            val DEFAULT = RequestListenerFactory { request -> DefaultFactory.createListener(request) }
        }

        object DefaultFactory {
            fun createDefault(request: ImageRequest): EventListener = EventListener.EMPTY
            internal fun createListener(request: ImageRequest): EventListener = createDefault(request)
        }
    }

    /**
     * EMPTY holds no state, so one instance can be shared across all requests.
     */
    companion object {
        /** A [EventListener] that has no-op implementations for all functions defined in [EventListener]. */
        @JvmField
        val EMPTY: EventListener = object : EventListener {}
    }
}
