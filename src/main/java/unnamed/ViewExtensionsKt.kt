package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes

/**
 * The drawable is resolved through the view's own context.
 */
internal fun View.getDrawable(@DrawableRes drawableRes: Int) = this.context.getDrawableCompat(drawableRes)

internal fun View.getDimension(@androidx.annotation.DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

internal fun Context.getDimensionPixelSize(@androidx.annotation.DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/** The same padding on all four sides. */
fun View.setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Draws a [width] wide outline of [color] as the view's background; returns that background. */
fun View.createOutline(width: Float, @androidx.annotation.ColorInt color: Int): android.graphics.drawable.GradientDrawable =
    android.graphics.drawable.GradientDrawable().apply { setStroke(width.toInt(), color) }.also { background = it }
