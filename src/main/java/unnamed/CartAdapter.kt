package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvolix.client.presentation.components.ProductItemListView

/**
 * The cart screen's rows, one holder per [CartListItem.ViewType]: a header per cart with its
 * minimum delivery, its products (grouped under their cashback), the suggestions, the user's last
 * cart and the empty cart. Every row reports to [listener].
 */
@Suppress("UNCHECKED_CAST")
class CartAdapter(
    override val list: MutableList<CartListItem> = mutableListOf(),
    private val listener: ProductCartListener
) : ItemAdapter<CartListItem>(list), ListUpdater<CartListItem> {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CartListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (CartListItem.ViewType.values()[viewType]) {
            CartListItem.ViewType.PRODUCT_IN_CART -> ProductItemViewHolder(ProductItemListView(parent.context), listener)
            CartListItem.ViewType.HEADER_CASHBACK -> CashbackViewHolder(ItemCartCashbackBinding.inflate(inflater, parent, false), listener)
            CartListItem.ViewType.HISTORY -> CartViewHolder3(ItemCartBinding.inflate(inflater, parent, false), listener)
            else -> TextRowHolder(ItemCartTextBinding.inflate(inflater, parent, false), listener)
        } as BaseItemViewHolder<CartListItem>
    }

    /**
     * A row of text: the cart's company and what its minimum delivery still needs, the empty cart,
     * the magic cart hint, the suggested items (a tap adds one) or a gap.
     */
    class TextRowHolder(
        private val binding: ItemCartTextBinding,
        private val listener: ProductCartListener
    ) : BaseItemViewHolder<CartListItem>(binding.root) {

        override fun bind(element: CartListItem) {
            binding.root.setOnClickListener(null)
            binding.text.text = when (element) {
                is CartListItem.HeaderCartItem -> with(element.cartMinDeliveryInfo) {
                    if (isDeliveryAllowed) cart.company.name
                    else cart.company.name + "\n" + context.getStringWithArgs(R.string.cart_free_delivery_need_more, minDelivery.formatted())
                }
                is CartListItem.EmptyCartItem -> context.getString(R.string.cart_empty)
                is CartListItem.HeaderMagicCartInfoItem -> context.getString(R.string.cart_magic_info)
                is CartListItem.SuggestionsItem -> element.suggestionsInfo.items.firstOrNull()?.let { item ->
                    binding.root.setOnClickListener { listener.onItemAdded(item) }
                    context.getString(R.string.cart_suggestions_title) + ": " +
                        element.suggestionsInfo.items.joinToString { it.name }
                }
                else -> ""
            }
        }
    }
}
