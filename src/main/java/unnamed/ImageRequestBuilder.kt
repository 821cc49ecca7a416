/*
 * Requests are built through the nested Builder, which copies the context, data and size source
 * into a fixed request. execute runs the request on the shared loader, and newBuilder turns a
 * request back into a builder.
 */
package unnamed

import android.content.Context

/**
 * A request for [data], loaded through the app's image loader ([ImageLoaderSingleton]) at the size
 * [sizeResolver] gives.
 */
class ImageRequestBuilder private constructor(
    val context: Context,
    val data: Any?,
    override val sizeResolver: SizeSource?
) : ImageRequest {

    /**
     * A success becomes a DrawableResult, and an error rethrows its throwable. Any other result
     * throws, so callers get either a drawable or an exception.
     */
    override suspend fun execute(): Base =
        when (val result = ImageLoaderSingleton.getImageLoader(context).execute(this)) {
            is SuccessResult -> DrawableResult(result.getIcon(), false, result.getDataSource())
            is ErrorResult -> throw result.throwable
            else -> throw IllegalStateException("Unknown result $result")
        }

    /**
     * The size source is copied only when set, so a request without one gives a builder without
     * one.
     */
    override fun newBuilder(): Builder = Builder(context).data(data).also { b -> sizeResolver?.let(b::target) }

    class Builder(private val context: Context) {
        private var data: Any? = null
        private var sizeResolver: SizeSource? = null

        fun data(data: Any?) = apply { this.data = data }

        /** Loads at the size [sizeResolver] resolves. */
        fun target(sizeResolver: SizeSource) = apply { this.sizeResolver = sizeResolver }

        fun build(): ImageRequestBuilder = ImageRequestBuilder(context, data, sizeResolver)
    }
}
