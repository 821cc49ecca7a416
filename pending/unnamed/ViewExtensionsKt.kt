package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes

internal fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hides the soft keyboard for this view's window, passing no flags.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The drawable is resolved through the view's own context.
 */
internal fun View.getDrawable(@DrawableRes drawableRes: Int) = this.context.getDrawableCompat(drawableRes)
