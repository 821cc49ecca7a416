/*
 * RecyclerView adapter that shows RatingBadge items in RatingBadgeView rows. A tap flips the
 * tapped badge's selected flag in place, passes that badge to the callback, and then redraws every
 * row through notifyDataSetChanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.RatingBadge

@StabilityInferred(parameters = 0)
class RatingBadgeAdapter(
    override val list: MutableList<RatingBadge> = mutableListOf(),
    private val callback: (RatingBadge) -> Unit = {}
) : RecyclerView.Adapter<RatingBadgeAdapter.BadgeViewHolder>(), ListUpdater<RatingBadge> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder =
        BadgeViewHolder(RatingBadgeView(parent.context), callback) { notifyDataSetChanged() }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    @StabilityInferred(parameters = 0)
    class BadgeViewHolder(private val view: RatingBadgeView, private val callback: (RatingBadge) -> Unit, private val adapterCallback: () -> Unit) : RecyclerView.ViewHolder(view) {
        fun bind(element: RatingBadge) {
            view.setup(element)
            // The listener is replaced on every bind, so a recycled view acts on the element it
            // currently shows.
            view.setOnClickListener { onItemClick(element, this, it) }
        }

        companion object {
            private fun onItemClick(element: RatingBadge, holder: BadgeViewHolder, view: View?) {
                // The item is changed in place before the callback runs, so the callback already
                // sees the new selected value.
                element.selected = !element.selected
                holder.callback.invoke(element)
                holder.adapterCallback.invoke()
            }

        }
    }
}
