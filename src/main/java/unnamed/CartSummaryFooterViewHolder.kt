/*
 * Binds a cart to the summary footer row. It fills the delivery header's subtitle first, then sets
 * up the price summary and hides that summary's footer module.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView

class CartSummaryFooterViewHolder(private val binding: ItemCartSummaryBinding) :
    BaseItemViewHolder<CartSummaryElement.CartItem>(
        binding.getRoot(),
    ) {
    override fun bind(element: CartSummaryElement.CartItem) {
        element.cart.let {
            bindDeliveredDate(it)
            setupPriceSummary(it)
        }
    }

    private fun setupPriceSummary(it: Cart) {
        binding.priceSummary.run {
            setup(it)
            // This runs after setup, so the footer module is hidden last, whatever setup applied.
            setModuleVisible(PriceSummaryView.Module.FOOTER, false)
        }
    }

    /**
     * Because the subtitle is reset on every bind, a reused row cannot keep an earlier cart's
     * delivered text when the new cart has no date.
     */
    private fun bindDeliveredDate(it: Cart) {
        // The subtitle is cleared, then filled only when a delivered date is set.
        binding.deliveryHeader.setSubtitle("")
        it.deliveredDatetime.isSet().ifTrue {
            // Date and time are formatted separately and become the first and second format
            // arguments of the string resource.
            val date = DateFormatHelper.format(context, it.deliveredDatetime)
            val time = it.deliveredDatetime.formatTime()
            binding.deliveryHeader.setSubtitle(
                getString(R.string.orderTxtDeliveredDate).format(date, time),
            )
        }
    }
}
