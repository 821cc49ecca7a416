/*
 * Adapts a mutable list of IncidentPicture into RecyclerView rows plus one extra add-picture row,
 * so the count is the list size plus one. The add row sits at position 0, or after the last
 * picture when stackFromEnd is true. getItemViewType and onBindViewHolder both derive the add
 * row's position from that same rule, and picture indices are shifted to match. Both holder kinds
 * receive the shared callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.IncidentPicture

class IncidentPictureAdapter(
        private val items: MutableList<IncidentPicture> = mutableListOf(),
        private val stackFromEnd: Boolean = false,
        private val callback: PictureCallback
) : RecyclerView.Adapter<IncidentPictureAdapter.IncidentPictureViewHolder>(), ListUpdater<IncidentPicture> {

    override val list: MutableList<IncidentPicture>
        get() = items

    // The add slot is last when stacking from the end, otherwise first.
    override fun onBindViewHolder(holder: IncidentPictureViewHolder, position: Int) = when (position) {
        if (stackFromEnd) list.size else 0 -> holder.bind()
        else -> {
            // With three pictures and stackFromEnd false, positions 1 to 3 read indices 0 to 2;
            // with it true, positions 0 to 2 read directly and position 3 is the add row.
            holder.bind(
                list[if (stackFromEnd) position else position - 1]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentPictureViewHolder
            = when (ViewType.values()[viewType]) {
        ViewType.PICTURE -> {
            val inflater = LayoutInflater.from(parent.context)
            PictureViewHolder(ItemPictureBinding.inflate(inflater, parent, false), callback)
        }
        ViewType.ADD -> {
            val inflater = LayoutInflater.from(parent.context)
            AddPictureViewHolder(ItemPictureAddBinding.inflate(inflater, parent, false), callback)
        }
    }

    override fun getItemCount(): Int = list.size + 1

    override fun getItemViewType(position: Int): Int = when (position) {
        if (stackFromEnd) list.size else 0 -> ViewType.ADD.ordinal
        else -> ViewType.PICTURE.ordinal
    }

    enum class ViewType {
        PICTURE, ADD
    }

    abstract class IncidentPictureViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(element: IncidentPicture = IncidentPicture())
    }
}
