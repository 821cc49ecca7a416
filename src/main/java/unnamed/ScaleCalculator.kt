package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * How much a source must be scaled to fit in, or fill, a destination.
 */
object ScaleCalculator {
    /** FIT keeps the whole source inside the destination (smaller ratio); FILL covers it (larger). */
    fun computeScale(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int, scale: ScaleMode): Double {
        val widthPercent = dstWidth / srcWidth.toDouble()
        val heightPercent = dstHeight / srcHeight.toDouble()
        return when (scale) {
            ScaleMode.FILL -> maxOf(widthPercent, heightPercent)
            ScaleMode.FIT -> minOf(widthPercent, heightPercent)
        }
    }
}

/** The config a software bitmap can be drawn into: hardware bitmaps become ARGB_8888. */
fun Bitmap.Config?.toSupportedConfig(): Bitmap.Config =
    if (this == null || this == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else this

/** The drawable's width: its bitmap's for a bitmap drawable, else its intrinsic width. */
val Drawable.width: Int get() = (this as? BitmapDrawable)?.bitmap?.width ?: intrinsicWidth

/** The drawable's height: its bitmap's for a bitmap drawable, else its intrinsic height. */
val Drawable.height: Int get() = (this as? BitmapDrawable)?.bitmap?.height ?: intrinsicHeight

/** The bytes this bitmap holds. */
fun Bitmap.sizeInBytes(): Int = allocationByteCount

/** The same size, under the name the bitmap code uses. */
typealias Size = Size2

/** How an image is scaled into its bounds. */
typealias Scale = ScaleMode
