/*
 * Context extensions for resource lookups, text sharing and reaching the Activity behind a
 * context. Most forward straight to Resources, ContextCompat or Context getters without extra
 * logic. None keep state, and none depend on being called in any order.
 */
package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Returns true once startActivity returns and false if no activity can handle the send intent;
 * other exceptions propagate.
 */
fun Context.shareText(content: String, appPackageName: String): Boolean = try {
    this.startActivity(
        Intent(Intent.ACTION_SEND).putExtras("android.intent.extra.TEXT" to content).ifTrue(appPackageName.isNotEmpty()) {
            setPackage(appPackageName)
        }.apply {
            type = "text/plain"
        }
    )
    true
} catch (exception: ActivityNotFoundException) {
    false
}

internal fun Context.getColor(@ColorRes colorResId: Int): Int =
    ContextCompat.getColor(this, colorResId)

internal fun Context.getDimensionPixelSize2(@DimenRes dimenResId: Int): Int =
    resources.getDimensionPixelSize(dimenResId)

/**
 * A null resource id yields null without any lookup.
 */
internal fun Context.getDrawableOrNull(@DrawableRes drawableResId: Int?): Drawable? =
    drawableResId?.let { ContextCompat.getDrawable(this, it) }

internal fun Context.toSpanned(string: String): Spanned {
    return Html.fromHtml(string)
}

internal fun Context.getIntegerResource(@IntegerRes integerResId: Int) =
    resources.getInteger(integerResId)

/**
 * Format arguments are an empty string, then the quantity as text, then args, so the plural text
 * reads the quantity as %2$s and the first extra as %3$s.
 */
internal fun Context.getQuantityStringWithArgs(
    @PluralsRes pluralResId: Int,
    quantity: Int,
    vararg args: String
): String = resources.getQuantityString(pluralResId, quantity, "", quantity.toString(), *args)

internal fun Context.getTextString(@StringRes stringResId: Int): String =
    getText(stringResId).toString()

internal fun Context.getStringResource(@StringRes stringResId: Int): String =
    getString(stringResId)

internal fun Context.getStringById(@StringRes stringResId: Int): String = getString(stringResId)

internal fun Context.getStringWithArgs(@StringRes stringResId: Int, vararg args: Any?): String =
    getString(stringResId, *args)

/** This context as the activity it is or wraps (a screen passes itself where an Activity is needed). */
fun Context.asActivity(): Activity = this as? Activity ?: (this as ContextWrapper).baseContext.asActivity()

/**
 * Unwraps ContextWrapper base contexts recursively until an Activity is found; a context that is
 * neither throws ClassCastException.
 */
val Context.asActivity: Activity
    get() = asActivity()

/**
 * Returns the receiver unchanged, as does the property below.
 */
fun Context.asContext(): Context = this

val Context.asContext: Context
    get() = this
