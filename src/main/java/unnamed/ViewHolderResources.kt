package unnamed

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/** A list row's resources, read from its own context. */
internal fun BaseViewHolder<*>.string(@StringRes id: Int): String = context.getString(id)

internal fun BaseViewHolder<*>.getString(@StringRes id: Int): String = string(id)

internal fun BaseViewHolder<*>.plural(@PluralsRes resId: Int, quantity: Int): String =
    context.resources.getQuantityString(resId, quantity, quantity)

internal fun BaseViewHolder<*>.color(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/** A plain RecyclerView row's drawables and colours, read from its item view's context. */
internal fun RecyclerView.ViewHolder.getDrawable(@DrawableRes id: Int): Drawable? = itemView.getDrawable(id)

internal fun RecyclerView.ViewHolder.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(itemView.context, id)
