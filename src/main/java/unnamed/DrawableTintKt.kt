package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Wrap a [Drawable] in a [DrawableCompat] wrapper and then apply
 * a tint with the given color and return the tinted drawable
 */
fun Drawable.tint(@ColorInt color: Int): Drawable {
    val wrappedDrawable = DrawableCompat.wrap(this)
    // Don't affect siblings in the drawable state
    val mutableWrappedDrawable = wrappedDrawable.mutate()
    // Apply the tint
    DrawableCompat.setTint(mutableWrappedDrawable, color)
    // The returned drawable may differ from the receiver, so callers must use the return value.
    return mutableWrappedDrawable
}
