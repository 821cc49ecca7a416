/*
 * Shows a mutable list of ProductIncident items, with one ProductIncidentView per row. Clicking a
 * row flips the item's selected flag, passes the item to callback, then calls notifyDataSetChanged
 * so every row rebinds with the new state. The list is held and changed in place with no diffing,
 * so outside edits need a notify call before they appear.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.domain.model.ProductIncident

@StabilityInferred(parameters = 0)
class ProductIncidentAdapter(
    override val list: MutableList<ProductIncident> = mutableListOf(),
    private val callback: (ProductIncident) -> Unit = {}
) : RecyclerView.Adapter<ProductIncidentAdapter.ProductIncidentViewHolder>(), ListUpdater<ProductIncident> {

    override fun onBindViewHolder(holder: ProductIncidentViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ProductIncidentViewHolder(
        view = ProductIncidentView(parent.context),
        onSelect = callback,
        adapterCallback = { notifyDataSetChanged() }
    )

    override fun getItemCount(): Int = list.size

    @StabilityInferred(parameters = 0)
    class ProductIncidentViewHolder(
        private val view: ProductIncidentView,
        private val onSelect: (ProductIncident) -> Unit,
        private val adapterCallback: (ProductIncident) -> Unit
    ) : RecyclerView.ViewHolder(view) {
        fun bind(element: ProductIncident) {
            view.setup(element)
            // The listener is replaced on each bind, so a recycled view always toggles the item it
            // currently shows.
            view.setOnClickListener {
                element.selected = element.selected.not()
                onSelect(element)
                adapterCallback(element)
            }
        }
    }
}
