package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.text.HtmlCompat
import android.text.style.StyleSpan
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.rennevio.core.presentation.components.MultiStateFrameLayout

/**
 * Visibility and resource helpers of the app's custom views.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/** Shows the view when [visible], else hides it. */
fun View.isVisible(visible: Boolean) = setVisible(visible)

/** VISIBLE when [visible], else GONE. */
fun View.setVisibility(visible: Boolean) = setVisible(visible)

/** [show] and [gone] under the names the main screen calls. */
fun View.showView() = show()

fun View.hideView() = gone()

fun Context.getColorCompat(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

fun View.getString(@StringRes stringResId: Int): String = context.getString(stringResId)

fun View.getString(@StringRes stringResId: Int, vararg formatArgs: Any?): String = context.getString(stringResId, *formatArgs)

/** Tints the toolbar's navigation, overflow and menu icons. */
fun androidx.appcompat.widget.Toolbar.setTint(@ColorInt color: Int) {
    navigationIcon?.setTint(color)
    overflowIcon?.setTint(color)
    for (i in 0 until menu.size()) menu.getItem(i).icon?.setTint(color)
}

/** Makes the view enabled (it takes taps again). */
fun View.enable() {
    isEnabled = true
}

/** Shown when [condition] holds, else GONE. */
fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.visible() = show()

/** [getString], [show] and [enableWhen] under the names the invoice data screen calls. */
fun View.getStringOf(@StringRes stringResId: Int): String = getString(stringResId)

fun View.showEmpty() = show()

fun View.isEnabled(enabled: Boolean) = enableWhen(enabled)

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

/** VISIBLE when [visible], else GONE. */
fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

/** VISIBLE when [visible], else INVISIBLE (keeps its space); with [animate] it fades. */
fun View.setVisibleOrInvisible(visible: Boolean, animate: Boolean = false) = when {
    animate && visible -> fadeIn()
    animate -> fadeOut(toInvisible = true).let { }
    else -> visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.getColor(@ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)

/** The string resource with its styling (bold, colour) kept. */
fun View.getResString(@StringRes stringResId: Int): CharSequence = context.getText(stringResId)

/** Shown while [state] is loading, else GONE. */
infix fun ProgressBar.dispatchLoading(state: LoadState) = setVisible(state == LoadState.LOADING)

/** [dispatchLoading] under the name the order detail calls it. */
infix fun ProgressBar.showState(state: LoadState) = dispatchLoading(state)

fun ProgressBar.setProgressTint(@ColorInt color: Int) {
    progressTintList = ColorStateList.valueOf(color)
}

/** A line through the text. */
var TextView.strikeThrough: Boolean
    get() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0
    set(value) {
        paintFlags = if (value) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

/** The branch of a `when` that needs nothing done. */
fun unhandledCase() = Unit

/** The string as a format template (its `%1$s` arguments filled by format). */
fun String.templateOf(): String = this

/**
 * This text (the [template] filled in) with the part that fills the template's styled span (e.g. a
 * bold `%1$s`) bold and in [color].
 */
fun String.styledText(context: Context, template: CharSequence, @ColorInt color: Int): CharSequence {
    val spanned = template as? Spanned ?: return this
    val span = spanned.getSpans(0, spanned.length, Any::class.java).firstOrNull() ?: return this
    val start = spanned.getSpanStart(span)
    val end = length - (spanned.length - spanned.getSpanEnd(span))
    if (start < 0 || end <= start) return this
    return SpannableString(this).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        setSpan(ForegroundColorSpan(color), start, end, 0)
    }
}

/** The value of an attribute that was not given (a colour or resource id of 0). */
object NotSet {
    const val value = 0
}

fun View.colorOf(@ColorRes colorResId: Int): Int = getColor(colorResId)

fun View.drawableOf(@DrawableRes drawableResId: Int): Drawable? = context.getDrawableCompat(drawableResId)

/** A list row: it takes taps. */
fun View.setupView() {
    isClickable = true
    isFocusable = true
}

fun View.getDimen(@DimenRes dimenRes: Int): Int = dimen(dimenRes)

/** A colour resource as the colour it names. */
fun View.resolveColor(@ColorRes colorResId: Int): Int = getColor(colorResId)

/** [dimen] under the name views call it. */
fun View.resolveDimen(@DimenRes dimenRes: Int): Int = dimen(dimenRes)

fun View.setHorizontalPadding(padding: Int) = applyPadding(left = padding, right = padding)

fun View.setVerticalPadding(padding: Int) = applyPadding(top = padding, bottom = padding)

/** The plural of [pluralsRes] for [count], with the count as its argument. */
fun View.getQuantityString(@androidx.annotation.PluralsRes pluralsRes: Int, count: Int): String =
    resources.getQuantityString(pluralsRes, count, count)

/** Redraws the view after its content changed. */
fun View.refresh() {
    requestLayout()
    invalidate()
}

/** The touch feedback of a tappable row: the theme's selectable item background. */
fun View.applyItemStyle() {
    val value = android.util.TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}

fun Context.getStringRes(@StringRes stringResId: Int): String = getString(stringResId)

/** [getStringRes] under the name the order detail calls it. */
fun Context.stringRes(@StringRes stringResId: Int): String = getString(stringResId)

fun Context.getColorRes(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

fun View.loadDrawable(@DrawableRes drawableResId: Int): Drawable? = drawableOf(drawableResId)

/** Shows the view (the quantity picker's actions open). */
fun View.expand() = show()

/** Hides the view (the quantity picker's actions close). */
fun View.collapse() = gone()

/** Draws the whole text at [proportion] times the surrounding size. */
fun SpannableString.setRelativeSize(proportion: Float) = setSpan(RelativeSizeSpan(proportion), 0, length, 0)

/** The HTML text as styled text. */
fun toHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

fun View.color(@ColorRes colorResId: Int): Int = getColor(colorResId)

/** The string resource with its `%1$s`... arguments filled. */
fun View.string(@StringRes stringResId: Int, vararg args: Any): String = context.getString(stringResId, *args)

/** A toolbar progress shows while the list loads. */
fun View.bindState(state: LoadState) = setVisible(state == LoadState.LOADING)

/** Makes a `when` an expression, so the compiler wants a branch for every case. */
val <T> T.exhaustive: T get() = this

/**
 * Clears the list states for the suggestions: the view the layout registers for loading (the
 * suggestions) shows alone.
 */
fun MultiStateFrameLayout.clean() = showLoading()

/** The styled part (e.g. the bold words) of the string resource [resId]; empty when it has none. */
fun Context.getAccentText(@StringRes resId: Int): String {
    val text = getText(resId) as? Spanned ?: return ""
    val span = text.getSpans(0, text.length, Any::class.java).firstOrNull() ?: return ""
    return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString()
}

/** [text] with its first [accentText] bold and in [color]; unchanged without one. */
fun highlightText(text: String, context: Context, accentText: String, @ColorInt color: Int): CharSequence {
    val start = if (accentText.isEmpty()) -1 else text.indexOf(accentText)
    if (start < 0) return text
    return SpannableString(text).apply {
        setSpan(StyleSpan(Typeface.BOLD), start, start + accentText.length, 0)
        setSpan(ForegroundColorSpan(color), start, start + accentText.length, 0)
    }
}

/** Shows a progress view while [state] is loading and hides it otherwise. */
fun View.renderState(state: ViewState2) = setVisible(state.isLoading())
