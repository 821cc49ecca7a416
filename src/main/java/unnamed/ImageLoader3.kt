/*
 * Wraps Picasso behind a fluent Builder. A caller gets a Builder from createLoader or
 * createTokenLoader, sets the uri, placeholder, error and fade options, and then ends with into
 * for an ImageView or loadBitmap for a callback. createTokenLoader builds a new Picasso from the
 * one PicassoProvider returns, using an OkHttp client that sends a bearer token and logs full
 * bodies. The private callback and target classes only log progress through DevLog and forward the
 * result. The optional blur is a Picasso Transformation that runs RenderScript.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import com.rennevio.core.R
import com.squareup.picasso3.BitmapTarget
import com.squareup.picasso3.Callback
import com.squareup.picasso3.Picasso
import com.squareup.picasso3.RequestHandler
import com.squareup.picasso3.Transformation
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

object ImageLoader3 {

    /**
     * A single interceptor is reused by every token client. At BODY level it logs headers and
     * bodies, but the Authorization value is redacted so the token is not printed.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(HttpLogger()).apply {
        level = HttpLoggingInterceptor.Level.BODY
        redactHeader("Authorization")
    }

    /**
     * Sends a copy of the request with the header added. For example, the token abc gives the
     * value "Bearer abc".
     */
    private fun addAuthHeader(chain: Interceptor.Chain, token: String): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        )
    }

    /**
     * The auth interceptor is added before the logging one, so the logged request already carries
     * the (redacted) header. Each call creates a new OkHttpClient and a new Picasso instance.
     */
    fun createTokenLoader(context: Context? = null, token: String): Builder {
        val client = OkHttpClient()
            .newBuilder()
            .addInterceptor { chain -> addAuthHeader(chain, token) }
            .addInterceptor(loggingInterceptor)
            .build()

        val builder = PicassoProvider.get().newBuilder().client(client).build()
        return Builder(builder)
    }

    fun createLoader(context: Context? = null) = Builder(PicassoProvider.get())

    @Suppress("Unused")
    fun createDefaultLoader() = createLoader()

    class Builder(private val loader: Picasso) {
        private var uri: String? = null
        // Starts at Int.empty(). The placeholder and error resources are applied only when
        // isValidResource() accepts them.
        private var placeholderResId: Int = Int.empty()
        private var errorResId: Int = Int.empty()
        private var fade = false
        // Every request made by this Builder carries this fixed tag, so pauseTag and resumeTag
        // with this string affect these requests.
        private var tag: String = "DEFAULT_IMAGE_LOADER_TAG"

        fun load(uri: String?) = apply { this.uri = uri }

        fun placeholder(placeholderResId: Int) = apply { this.placeholderResId = placeholderResId }

        fun error(errorPlaceholderResId: Int) = apply { errorResId = errorPlaceholderResId }

        fun fade() = apply { fade = true }

        // The fade flag has no effect here. A null or empty uri reports null at once and starts no
        // request.
        fun loadBitmap(onBitmap: (Bitmap?) -> Unit) {
            if (uri.isNullOrEmpty()) {
                onBitmap(null)
                return
            }
            loader
                .load(uri)
                .tag(tag)
                .ifTrue(placeholderResId.isValidResource()) { placeholder(placeholderResId) }
                .ifTrue(errorResId.isValidResource()) { error(errorResId) }
                .into(BitmapLoadTarget(uri, onBitmap))
        }

        fun into(imageView: ImageView?, shouldBeBlurred: Boolean = false) {
            imageView ?: return

            // Cancels any earlier request aimed at this view, so an older load cannot finish later
            // and replace the new image.
            loader.cancelRequest(imageView)

            // With no uri, the view shows the placeholder when one is valid. Otherwise the view is
            // left as it is.
            if (uri.isNullOrEmpty()) {
                runIf(placeholderResId.isValidResource()) {
                    imageView.setImageResource(placeholderResId)
                }
                return
            }

            val request = loader.load(uri)
            // When fade is set, the request shows no placeholder and no fade animation, and the
            // placeholder and error resources are not applied.
            if (fade) {
                request.noPlaceholder().noFade()
            } else {
                runIf(placeholderResId.isValidResource()) { request.placeholder(placeholderResId) }
                runIf(errorResId.isValidResource()) { request.error(errorResId) }
            }
            DevLog.debug("Image requested: ", uri ?: "")
            // The blur transformation is added only when shouldBeBlurred is true. The callback
            // only logs success or failure.
            request
                .tag(tag)
                .ifTrue(shouldBeBlurred) { transform(BlurTransformation(imageView.context)) }
                .into(imageView, ImageLoadCallback(uri))
        }

        fun resumeTag(tag: String) {
            loader.resumeTag(tag)
        }

        fun pauseTag(tag: String) {
            loader.pauseTag(tag)
        }
    }

    private class ImageLoadCallback(private val uri: String?) : Callback {

        override fun onSuccess() {
            DevLog.debug("Image loaded: ", uri ?: "")
        }

        override fun onError(t: Throwable) {
            DevLog.debug("Image failed: ", uri ?: "")
        }
    }

    /**
     * Turns each Picasso outcome into one onBitmap call: the bitmap on success, null on failure.
     */
    private class BitmapLoadTarget(
        private val uri: String?,
        private val onBitmap: (Bitmap?) -> Unit
    ) : BitmapTarget {

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            DevLog.debug("Bitmap loaded: ", uri ?: "")
            onBitmap(bitmap)
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            DevLog.debug("Bitmap failed: ", uri ?: "")
            onBitmap(null)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            DevLog.debug("Bitmap requested: ", uri ?: "")
        }
    }

    private class BlurTransformation(private val context: Context) : Transformation {
        /**
         * If the source has no bitmap, ic_item_default is decoded from resources and returned in
         * its place, keeping the original loadedFrom.
         */
        override fun transform(source: RequestHandler.Result.Bitmap): RequestHandler.Result.Bitmap {
            val bitmap = source.bitmap?.blur()
            return RequestHandler.Result.Bitmap(
                bitmap ?: BitmapFactory.decodeResource(context.resources, R.drawable.ic_item_default),
                source.loadedFrom
            )
        }

        private fun Bitmap.blur(): Bitmap {
            // Copies the bitmap as a mutable ARGB_8888 bitmap, so the blurred pixels can be
            // written back without touching the source. This four-byte format matches the U8_4
            // element the blur script uses.
            val blurredBitmap = this.copy(Bitmap.Config.ARGB_8888, true)

            // Create renderscript
            val renderScript = RenderScript.create(context)

            // Create allocation type from bitmap
            val allocationIn = Allocation.createFromBitmap(
                renderScript,
                blurredBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
            )

            val allocationOut = Allocation.createTyped(renderScript, allocationIn.type)

            // Create blur script
            val scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))

            // Set blur radius
            scriptIntrinsicBlur.setInput(allocationIn)
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            scriptIntrinsicBlur.setRadius(14f)
            // Blurs allocationIn into allocationOut. copyTo then writes the result into the copied
            // bitmap.
            scriptIntrinsicBlur.forEach(allocationOut)

            // Apply blur transformation
            allocationOut.copyTo(blurredBitmap)

            // Destroy render script
            renderScript.destroy()
            allocationIn.destroy()

            return blurredBitmap
        }

        /**
         * Picasso uses this key to tell transformed results apart. Every instance returns the same
         * key.
         */
        override fun key() = "BlurTransformation"
    }
}
