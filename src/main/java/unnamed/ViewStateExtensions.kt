package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

/**
 * Visibility and resource helpers of the app's custom views.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** VISIBLE when [visible], else GONE. */
fun View.setVisibility(visible: Boolean) = setVisible(visible)

fun View.getString(@StringRes stringResId: Int): String = context.getString(stringResId)

/** Shown when [condition] holds, else GONE. */
fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.visible() = show()

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** The dimension in whole pixels. */
fun View.dimen(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun View.setPaddingAll(padding: Int) = setPadding(padding, padding, padding, padding)

/** Sets the given paddings, in pixels; the others keep theirs. */
fun View.applyPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/** Tints the view's background drawable with [color]. */
fun View.tintBackground(@ColorInt color: Int) = ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))

/** Shown while [loading] holds (an action waiting to be taken), else GONE. */
fun View.setLoading(loading: Boolean) = setVisible(loading)
