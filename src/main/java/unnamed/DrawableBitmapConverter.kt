/*
 * Turns a Drawable into a Bitmap of a requested config and target size, working off the main
 * thread. A BitmapDrawable's own bitmap is returned unchanged when its config matches and its size
 * passes the check. Any other drawable is drawn onto a new bitmap, sized by ScaleCalculator from
 * the drawable's dimensions and the requested size. The drawable's bounds are saved before drawing
 * and restored afterwards.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import androidx.core.graphics.createBitmap
import kotlin.math.roundToInt

object DrawableBitmapConverter {
    @WorkerThread
    fun toBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Bitmap {
        // Attempt to re-use the drawable's bitmap if it exists.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val isConfigValid = bitmap.isConfigMatching(config)
            val isSizeValid = bitmap.isSizeAcceptable(size, scale, allowInexactSize)

            if (isConfigValid && isSizeValid) {
                return bitmap
            }
        }

        // Otherwise, manually render it to a new bitmap.
        val mutableDrawable = drawable.mutate()
        // The returned Rect is changed in place by setBounds, so keep its values.
        val oldBounds = mutableDrawable.bounds
        val oldLeft = oldBounds.left
        val oldTop = oldBounds.top
        val oldRight = oldBounds.right
        val oldBottom = oldBounds.bottom

        // A non-positive width or height falls back to 512, so a drawable with no size of its own
        // is still drawn at 512 per side.
        val intrinsicWidth = mutableDrawable.width.takeIf { it > 0 } ?: 512
        val intrinsicHeight = mutableDrawable.height.takeIf { it > 0 } ?: 512
        val dstWidth = when {
            size.isUnspecified() -> intrinsicWidth
            else -> size.width.scaledDimension(scale)
        }
        val dstHeight = when {
            size.isUnspecified() -> intrinsicHeight
            else -> size.height.scaledDimension(scale)
        }
        // The new local shadows the Scale parameter, but the parameter is still in scope inside
        // its own initializer. Output size is that factor times the drawable size, rounded: 0.5 on
        // a 512 drawable gives 256.
        val scale = ScaleCalculator.computeScale(intrinsicWidth, intrinsicHeight, dstWidth, dstHeight, scale)
        val outWidth = (scale * intrinsicWidth).roundToInt()
        val outHeight = (scale * intrinsicHeight).roundToInt()

        val bitmap = createBitmap(outWidth, outHeight, config.toSupportedConfig())
        mutableDrawable.setBounds(0, 0, outWidth, outHeight)
        mutableDrawable.draw(Canvas(bitmap))

        // Puts the saved bounds back, because mutate may return the same object the caller still
        // uses.
        mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }

    private fun Bitmap.isSizeAcceptable(
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean,
    ): Boolean {
        // If inexact sizes are allowed, any size is accepted and only the config decides reuse.
        if (allowInexactSize) return true

        val dstWidth = if (size.isUnspecified()) width else size.width.scaledDimension(scale)
        val dstHeight = if (size.isUnspecified()) height else size.height.scaledDimension(scale)
        val scale = ScaleCalculator.computeScale(width, height, dstWidth, dstHeight, scale)
        // Reuse needs a factor of exactly 1.0, meaning the bitmap already has the target size.
        return scale == 1.0
    }

    private fun Bitmap.isConfigMatching(config: Bitmap.Config): Boolean {
        // The requested config is mapped through toSupportedConfig first, so it is compared in the
        // form a new bitmap would actually use.
        return this.config == config.toSupportedConfig()
    }
}
