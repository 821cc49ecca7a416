/*
 * Binds a cart summary list item to its PriceSummaryView: the view is always set up from the cart.
 * Only carts that are not charged, delivered or finished then get every module hidden except the
 * footer.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.components.pricesummary.PriceSummaryView
import kotlin.to

class CartPriceSummaryHolder(val containerView: PriceSummaryView) :
    BaseViewHolder<CartListItem.Summary>(containerView) {

    override fun bind(element: CartListItem.Summary) {
        val cart: Cart = element.cart
        containerView.setup(cart)

        val isClosed = cart.isDelivered or cart.isFinished
        // Charged, delivered or finished carts return here, so bind never changes their module
        // visibility after setup.
        if (cart.isCharged or isClosed) return

        containerView.setModulesVisibility(mapOf(
            PriceSummaryView.Module.PRODUCTS to false,
            PriceSummaryView.Module.DELIVERY to false,
            PriceSummaryView.Module.DISCOUNTS to false,
            PriceSummaryView.Module.TOTAL to false,
            PriceSummaryView.Module.FOOTER to true
        ))
    }
}
