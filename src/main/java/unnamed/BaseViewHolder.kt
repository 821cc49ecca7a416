package unnamed

import android.content.Context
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
    /**
     * Called again for each item a recycled holder shows, so it must set every view's state.
     */
    abstract fun bind(element: TYPE)
}
