/*
 * Loads images into one ImageView through Glide, with a single set of request options built at
 * construction using the automatic cache strategy and reused by every request. The four instance
 * loaders differ in two ways: whether they add the asImage step, and whether the source is a Uri
 * or a url string wrapped in ImageUrl. Each loader attaches an ImageLoadListener holding the
 * caller's callbacks and targets the held view. The companion's downloadBitmap fetches without any
 * view and hands the result straight back.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageLoader4(private val imageView: ImageView) {
    private val requestOptions: ImageRequestOptions =
        ImageRequestOptions().defaults().applyOptions(ImageRequestOptions.cacheStrategyOf(ImageCacheStrategy.AUTOMATIC))

    fun loadUriAsBitmap(uri: Uri, onSuccess: () -> Unit) {
        Glide.with(imageView.context)
            .asImage()
            .load(uri)
            .applyOptions(requestOptions)
            .listener(ImageLoadListener(onSuccess))
            .into(imageView)
    }

    /**
     * onError and onComplete default to null, so only onSuccess is required; all three go into one
     * ImageLoadListener for this request.
     */
    fun loadUrlAsBitmap(url: String, onSuccess: () -> Unit, onError: (() -> Unit)? = null, onComplete: (() -> Unit)? = null) {
        // A blank url reports onError and returns without starting a load.
        if (url.isBlank()) {
            onError?.invoke()
            return
        }
        Glide.with(imageView.context)
            .asImage()
            .load(ImageUrl(url))
            .applyOptions(requestOptions)
            .listener(ImageLoadListener(onSuccess, onError, onComplete))
            .into(imageView)
    }

    fun loadUri(uri: Uri, onSuccess: () -> Unit) {
        Glide.with(imageView.context)
            .load(uri)
            .applyOptions(requestOptions)
            .listener(ImageLoadListener(onSuccess))
            .into(imageView)
    }

    /**
     * Same flow as loadUrlAsBitmap without the asImage step; a blank url still calls onError and
     * starts nothing.
     */
    fun loadUrl(url: String, onSuccess: () -> Unit, onError: (() -> Unit)? = null, onComplete: (() -> Unit)? = null) {
        if (url.isBlank()) {
            onError?.invoke()
            return
        }
        Glide.with(imageView.context)
            .load(ImageUrl(url))
            .applyOptions(requestOptions)
            .listener(ImageLoadListener(onSuccess, onError, onComplete))
            .into(imageView)
    }

    companion object {
        // Blocks the calling thread until the image is fetched; returns null on a blank url or on failure.
        fun downloadBitmap(context: Context, url: String): Bitmap? {
            if (url.isBlank()) return null
            // Starts null so that a failed fetch falls through to return null.
            var bitmap: Bitmap? = null
            try {
                // get() waits on the future that submit() returns.
                bitmap = Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .adjusted()
                    .submit()
                    .get()
            } catch (e: Throwable) {
                // Any Throwable is logged together with the url and swallowed, so callers only
                // ever see null on failure.
                AppLogger.e(e, "Error downloading image with url: $url")
            }
            return bitmap
        }
    }

}
