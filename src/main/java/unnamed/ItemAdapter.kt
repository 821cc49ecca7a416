package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter over [items]: each item's [Typed.type] is its view type, and its holder binds it.
 * Subclasses create the holders; the list may change in place (see ListUpdater).
 */
abstract class ItemAdapter<TYPE : Typed>(private val items: List<TYPE>) :
    RecyclerView.Adapter<BaseItemViewHolder<TYPE>>() {

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: BaseItemViewHolder<TYPE>, position: Int) {
        holder.bind(items[position])
    }
}
