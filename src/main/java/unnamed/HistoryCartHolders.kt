package unnamed

import com.syvolix.client.R
import unnamed.CartListItem.ProductsSection.Status

/** A history cart's products header: the status and how many of the cart's products are in it. */
class HeaderTypeViewHolder(private val binding: HeaderTypeBinding) : BaseItemViewHolder<CartListItem.ProductsSection>(binding.root) {
    override fun bind(element: CartListItem.ProductsSection) {
        val text = when (element.status) {
            Status.PENDING -> R.string.history_section_pending
            Status.TAKEN -> R.string.history_section_taken
            Status.REPLACED -> R.string.history_section_replaced
            Status.NOT_INCLUDE -> R.string.history_section_not_include
        }
        binding.titleText.text = context.getString(text, element.count, element.total)
    }
}

/** A history cart's live state: being shopped or on its way. */
class HeaderTimeslotViewHolder(private val binding: HeaderTimeslotBinding) : BaseItemViewHolder<CartListItem.StatusHeader>(binding.root) {
    override fun bind(element: CartListItem.StatusHeader) {
        binding.titleText.setText(if (element.cart.isDelivering) R.string.history_status_delivering else R.string.history_status_shopping)
    }
}

/** A history cart's bags. */
class BagsViewHolder(private val containerView: CartSummaryView) : BaseItemViewHolder<CartListItem.Bags>(containerView) {
    override fun bind(element: CartListItem.Bags) = containerView.setup(element.cart)
}
