/*
 * Declares the cart screen callbacks, from checkout, product changes and coupons to navigation and
 * retry, plus onAction, which takes a CartContract CartAction.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.ProductInCart
import unnamed.CartContract.Action.CartAction

interface CartActions {
    fun onCheckoutClicked()
    fun onProductChanged(productInCart: ProductInCart, actionTriggered: Boolean)
    fun onEmptyCart()
    fun onClose()
    fun onRefresh()
    fun onCartOpened()
    fun onCouponRemoved()
    fun onCouponApplied(coupon: Coupon)
    fun onBack()
    fun onItemClicked(item: Item)
    fun onRetry()
    fun onAction(action: CartAction)
}
