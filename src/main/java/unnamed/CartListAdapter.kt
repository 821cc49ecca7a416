/*
 * Builds the view holder for each row type of a cart list. The viewType index picks the ItemType
 * constant, and each constant maps to its own holder. Some holders wrap inflated bindings and
 * others wrap views built in code. Only the product holder receives the ProductActionListener. The
 * result is cast to BaseViewHolder<CartListItem>, and the class-level suppression covers that
 * unchecked cast.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.presentation.components.ProductItemListView
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView
import com.syvolix.client.presentation.ui.history.lastcart.ProductActionListener

@StabilityInferred(parameters = 0)
@Suppress("UNCHECKED_CAST")
internal class CartListAdapter(
    override val list: MutableList<CartListItem> = mutableListOf(),
    private val listener: ProductActionListener,
) :
    ItemAdapter<CartListItem>(list), ListUpdater<CartListItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<CartListItem> {
        // The viewType is used as an ordinal into ItemType.values(), so a value outside that range
        // throws before any branch runs. The when covers every constant, so no else branch is
        // needed.
        return when (CartListItem.ItemType.values()[viewType]) {
            CartListItem.ItemType.HEADER_TYPE -> HeaderTypeViewHolder(
                HeaderTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CartListItem.ItemType.HEADER_TIMESLOT -> HeaderTimeslotViewHolder(
                HeaderTimeslotBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // Product rows forward user actions to the listener given to the adapter.
            CartListItem.ItemType.PRODUCT -> ProductItemViewHolder(ProductItemListView(parent.context), listener)
            CartListItem.ItemType.PRICE_SUMMARY -> CartPriceSummaryHolder(PriceSummaryView(parent.context))
            CartListItem.ItemType.WORKER_MESSAGE -> ItemViewHolder2(
                WorkerMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            CartListItem.ItemType.BAGS -> BagsViewHolder(CartSummaryView(parent.context))
        } as BaseViewHolder<CartListItem>
    }

}
