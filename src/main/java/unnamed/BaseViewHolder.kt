package unnamed

import android.content.Context
import androidx.annotation.StringRes
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Abstract class for creating ViewHolders.
 *
 * @param TYPE The item type to bind in the view.
 */
abstract class BaseViewHolder<TYPE> internal constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * Captured once, from itemView's context at construction.
     */
    val context: Context = itemView.context

    /** A string of the holder's context. */
    fun getString(@StringRes stringResId: Int): String = context.getString(stringResId)
    /**
     * Called again for each item a recycled holder shows, so it must set every view's state.
     */
    abstract fun bind(element: TYPE)
}
