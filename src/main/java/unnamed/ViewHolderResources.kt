package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** A list row's resources, read from its own context. */
internal fun BaseViewHolder<*>.string(@StringRes id: Int): String = context.getString(id)

internal fun BaseViewHolder<*>.plural(@PluralsRes resId: Int, quantity: Int): String =
    context.resources.getQuantityString(resId, quantity, quantity)

internal fun BaseViewHolder<*>.color(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
