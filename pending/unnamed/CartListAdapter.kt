package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.presentation.components.ProductItemListView
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView

@StabilityInferred(parameters = 0)
internal class CartListAdapter(
    override val list: MutableList<CartListItem> = mutableListOf(),
    private val callback: CartActions,
) :
    ItemAdapter<CartListItem>(list), ListUpdater<CartListItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CartListItem> {
        // viewType must be an ItemType ordinal. Any other value throws
        // ArrayIndexOutOfBoundsException. The when has no else branch, so a new ItemType entry
        // will not compile until it gets a holder here.
        return when (CartListItem.ItemType.values()[viewType]) {
            // Bindings inflate with attachToRoot false because RecyclerView attaches the item view
            // itself.
            CartListItem.ItemType.HEADER_TYPE -> HeaderTypeViewHolder(
                HeaderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CartListItem.ItemType.HEADER_TIMESLOT -> HeaderTimeslotViewHolder(
                HeaderTimeslotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Only product rows get the callback, so only they can report cart actions.
            CartListItem.ItemType.PRODUCT -> ProductItemViewHolder(ProductItemListView(parent.context), callback)
            CartListItem.ItemType.PRICE_SUMMARY -> CartPriceSummaryHolder(PriceSummaryView(parent.context))
            CartListItem.ItemType.WORKER_MESSAGE -> ItemViewHolder2(
                WorkerMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            CartListItem.ItemType.BAGS -> BagsViewHolder(CartSummaryView(parent.context))
        }
    }

}
