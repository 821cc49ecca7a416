package unnamed

import android.content.Context

import android.view.View
import android.view.ViewGroup

/**
 * View helpers of the help-desk screens.
 */
fun View.hide() = gone()

fun View.resetAlpha() {
    alpha = 1f
}

fun View.visibleIf(visible: Boolean) = setVisible(visible)

fun View.setThrottledClickListener(delayMillis: Long = 1000L, click: (View) -> Unit) {
    val throttle = ClickThrottle(delayMillis)
    setOnClickListener { view -> throttle { click(view) } }
}

/**
 * Sets the given margins, in pixels; null keeps a margin.
 */
fun View.margins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    setMargins(left, top, right, bottom)

fun ViewGroup.inflateChild(layout: Int): View =
    android.view.LayoutInflater.from(context).inflate(layout, this, false)

/**
 * The same helpers for Java callers.
 */
object ViewUtils {
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
    /** A small spinner for a toolbar, hidden until shown. */
    @JvmStatic fun createProgressBar(context: Context) = android.widget.ProgressBar(context).apply { isIndeterminate = true; hide() }
    @JvmStatic fun getString(view: View, stringResId: Int): String = view.context.getString(stringResId)
    @JvmStatic fun showIf(view: View, condition: Boolean) = view.showIf(condition)
    /** Disables [view] for a moment, so a second tap does not act twice. */
    @JvmStatic fun preventDoubleClick(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500L)
    }
    @JvmStatic fun setThrottledClickListener(view: View, delayMillis: Long, click: (View) -> Unit) =
        view.setThrottledClickListener(delayMillis, click)
}
