package unnamed

import android.graphics.drawable.Drawable

/**
 * The outcome of an image request: the drawable to show ([getIcon]) and the request it answers
 * ([getContent]).
 */
abstract class ImageResult {
    abstract fun getIcon(): Drawable?
    abstract fun getContent(): ImageRequest
}

/** A request that failed with [throwable]; [drawable] is the error image, if any. */
class ErrorResult(
    private val drawable: Drawable?,
    private val request: ImageRequest,
    val throwable: Throwable
) : ImageResult() {
    override fun getIcon(): Drawable? = drawable
    override fun getContent(): ImageRequest = request
}
