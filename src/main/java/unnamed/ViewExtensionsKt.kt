package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes

/**
 * The drawable is resolved through the view's own context.
 */
internal fun View.getDrawable(@DrawableRes drawableRes: Int) = this.context.getDrawableCompat(drawableRes)
