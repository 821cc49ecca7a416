/*
 * Kotlin extensions for common view chores: fading and cross-fading with the platform short
 * animation time, visibility shortcuts, dp and pixel conversion, margins, keyboards, snackbars,
 * throttled clicks and a brightness test. The fades share one rule: their listeners settle the
 * final visibility through show, gone or invisible when the animation ends or is cancelled.
 * Because show also restores alpha to 1, a view shown after an interrupted fade is fully opaque.
 */
package unnamed

import androidx.annotation.StringRes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import com.google.android.material.snackbar.Snackbar

/**
 * Fading in starts at alpha 0 and, when translationY is set, from that offset below; passing
 * visible as false hides the view at once without animating.
 */
fun View.fadeIn(visible: Boolean = true, duration: Long? = null, startDelay: Long = 0, translationY: Float = 0f) {
    if (visible) {
        val shortDuration = duration ?: context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

        alpha = 0f
        visibility = View.VISIBLE
        if (translationY != 0f) {
            // The view shifts now and animates back: with translationY 40 it starts 40 px lower
            // and rises 40 px to where it was.
            y += translationY
        }

        animate()
            .alpha(1f)
            .setStartDelay(startDelay)
            .translationYBy(-translationY)
            .setDuration(shortDuration)
            .setListener(null)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animator: Animator?) {
                    show()
                }

                override fun onAnimationEnd(animation: Animator) {
                    show()
                }
            })
    } else {
        gone()
    }
}

/**
 * Returns null and does nothing for a GONE view; otherwise it returns the running animator, and
 * onEnd runs before the view becomes invisible or gone.
 */
fun View.fadeOut(duration: Long? = null, startDelay: Long = 0, toInvisible: Boolean = false, onEnd: (() -> Unit)? = null): ViewPropertyAnimator? {
    val shortDuration = duration ?: context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    if (visibility == View.GONE) return null

    alpha = 1f

    val doOnEnd = {
        onEnd?.invoke()
        if (toInvisible) invisible() else gone()
    }

    return animate()
        .setStartDelay(startDelay)
        .alpha(0f)
        .setDuration(shortDuration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator?) {
                doOnEnd()
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }
        })
}

/**
 * Shows this view and hides the view named hiding in step, with the same delay and short duration;
 * only hiding ends with a visibility change, to invisible or gone.
 */
fun View.crossFade(hiding: View, toInvisible: Boolean, startDelay: Long) {
    val shortDuration = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    alpha = 0f
    visibility = View.VISIBLE

    animate()
        .alpha(1f)
        .setStartDelay(startDelay)
        .setDuration(shortDuration)
        .setListener(null)

    val doOnEnd = {
        if (toInvisible) hiding.invisible() else hiding.gone()
    }

    hiding.animate()
        .alpha(0f)
        .setStartDelay(startDelay)
        .setDuration(shortDuration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animator: Animator?) {
                doOnEnd()
            }

            override fun onAnimationEnd(animation: Animator) {
                doOnEnd()
            }
        })
}

/**
 * Both conversions use the system display density and truncate: at density 2.625, 10.dpToPx is 26
 * and 26.pxToDp is 9.
 */
val Int.pxToDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Reading this property sets alpha to 1 and yields Unit; show relies on that side effect.
 */
val View.resetAlpha
    get() = setAlpha(1f)

/**
 * Arguments are in dp and converted to pixels; a null side keeps its current margin, and layout
 * params without margins are left untouched.
 */
fun View.setMargins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    layoutParams.run {
        if (this is ViewGroup.MarginLayoutParams) {
            left?.let { leftMargin = it.dpToPx }
            top?.let { topMargin = it.dpToPx }
            right?.let { rightMargin = it.dpToPx }
            bottom?.let { bottomMargin = it.dpToPx }
        }
    }
}

fun View.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_LONG) {
    Snackbar.make(this, message, duration).show()
}

/** [View.getAlpha] under the name views set it. */
var View.alphaValue: Float
    get() = alpha
    set(value) { alpha = value }

fun View.setVisible(isVisible: Boolean) {
    // False means GONE, so the view also gives up its layout space.
    if (isVisible) show() else gone()
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
    // Restores full opacity, so a view faded to 0 becomes visible again.
    resetAlpha
}

/** Whether the view is set visible (its parents aside). */
fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun View.stringOf(@StringRes stringResId: Int): String = context.getString(stringResId)


/**
 * Weighted channel sum divided by 1000 and rounded. Pure green gives 255 × 522 / 1000 = 133, so
 * true.
 */
fun isColorDark(color: Int): Boolean {
    // White scores 201 and black scores 0; only a score below 138 counts as dark.
    val brightness = Math.rint((Color.red(color) * 219.0 + Color.green(color) * 522.0 + Color.blue(color) * 49.0) / 1000.0)
    return brightness < 138.0
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** [View.showKeyboard] and [View.hideKeyboard] as a screen calls them for one of its views. */
fun android.app.Activity.showKeyboard(view: View) = view.showKeyboard()

fun android.app.Activity.hideKeyboard(view: View) = view.hideKeyboard()

/**
 * One throttle is made per call and captured by the listener, so it keeps its state across this
 * view's clicks; calling again replaces the listener and starts a new throttle.
 */
fun View.throttledClick(intervalMs: Long = 1000, action: View.() -> Unit) {
    val throttler = ClickThrottle(intervalMs)
    setOnClickListener { throttler { action() } }
}

/** The string [id] from this view's resources. */
fun View.getStringRes(@StringRes id: Int): String = context.getString(id)

/** Enables or disables the view, drawing it faded while disabled ([animate]: the fade is animated). */
fun View.setEnabledWithAlpha(enabled: Boolean, animate: Boolean) {
    isEnabled = enabled
    val target = if (enabled) 1f else 0.5f
    // The enabled state changes at once either way; only the alpha change may animate.
    if (animate) animate().alpha(target) else alpha = target
}
