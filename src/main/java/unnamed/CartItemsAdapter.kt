/*
 * Creates a view holder for each kind of cart screen row, picking the holder from the row's
 * ViewType and passing the shared CartCallback to the holders that take one. The same mutable list
 * backs both the ItemAdapter base class and the list property required by ListUpdater, so updates
 * go through one collection.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rennevio.core.presentation.components.SimpleItemView
import unnamed.CartRow as Item

/**
 * Needed because the result of the when is cast unchecked to BaseItemViewHolder<Item>.
 */
@Suppress("UNCHECKED_CAST")
class CartItemsAdapter(
    private val items: MutableList<Item> = arrayListOf(),
    private val callback: CartCallback
) : ItemAdapter<Item>(items), ListUpdater<Item> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<Item> {
        // viewType is read as an ordinal of ViewType, so it must lie within values(): 0 maps to
        // the first declared constant, and any value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        val type = Item.ViewType.values()[viewType]
        return when (type) {
            Item.ViewType.PROGRESS -> ContainerElementHolder(ProgressItemView(parent.context))
            // Binding-based rows are inflated against parent for layout params, but with
            // attachToParent false so they are not added to it here.
            Item.ViewType.MAGIC_CART_AVAILABLE -> CartSuggestionsViewHolder(ItemMagicCartAvailableBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.MAGIC_CART_NOT_AVAILABLE -> MagicCartUnavailableViewHolder(ItemMagicCartNotAvailableBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            Item.ViewType.GET_MEMBER -> GetMemberViewHolder(ItemGetMemberBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.ACTION -> OrderActionViewHolder(SimpleItemView(parent.context), callback)
            Item.ViewType.GAP -> GapViewHolder(ItemListGapBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            Item.ViewType.RATING_PENDING -> RatingPendingViewHolder(ItemRatingPendingBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.WORKER_MESSAGE -> OrderWorkerMessageViewHolder(ItemWorkerMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.PRICE_SUMMARY -> CartSummaryViewHolder2(ItemPriceSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.PRODUCTS_LIST -> CartViewHolder2(ItemProductsListBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.CHANGE_TIMESLOT -> ChangeTimeslotViewHolder(SimpleItemView(parent.context), callback)
            Item.ViewType.CANCEL_CART -> CancelCartViewHolder(SimpleItemView(parent.context), callback)
            Item.ViewType.REAL_TIME_PICKING -> RealTimePickingViewHolder(ItemRealTimePickingBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
            Item.ViewType.REAL_TIME_DELIVERING -> RealTimeDeliveringViewHolder(ItemRealTimeDeliveringBinding.inflate(LayoutInflater.from(parent.context), parent, false), callback)
        } as BaseItemViewHolder<Item>
    }

    /**
     * Returns the same instance passed to the constructor and to ItemAdapter, not a copy.
     */
    override val list: MutableList<Item> get() {
        return items
    }
}
