package unnamed

import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.ProductInCart
import unnamed.CartContract.Action.CartAction

/**
 * What the order detail's rows report. The cart list's own calls ([CartActions]) reach it under these names: a
 * product change is a product click, the checkout button opens the cart; the rest does nothing here.
 */
interface CartCallback : CartActions {
    fun onOrderCancel()
    fun onViewProductsClicked()
    fun onShoppingMoreClicked()
    fun onCouponClicked(coupon: Coupon)
    fun onRescheduleClicked()
    fun onActionClicked(action: OrderActions.Item.Action)
    fun onCartClicked()
    fun onProductClicked(productInCart: ProductInCart, actionTriggered: Boolean)
    fun onHelpClicked()
    fun onRepeatOrderClicked()
    fun onChatClicked()

    override fun onProductChanged(productInCart: ProductInCart, actionTriggered: Boolean) = onProductClicked(productInCart, actionTriggered)
    override fun onCheckoutClicked() = onCartClicked()
    override fun onEmptyCart() {}
    override fun onClose() {}
    override fun onRefresh() {}
    override fun onCartOpened() {}
    override fun onCouponRemoved() {}
    override fun onCouponApplied(coupon: Coupon) {}
    override fun onBack() {}
    override fun onRetry() {}
    override fun onAction(action: CartAction) {}
}
