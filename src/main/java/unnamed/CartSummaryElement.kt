package unnamed

import com.syvolix.client.domain.model.Cart

/** A row of a cart's summary list. */
sealed class CartSummaryElement {
    /** The cart's footer: when it was delivered and what it cost. */
    class CartItem(val cart: Cart) : CartSummaryElement()
}

/** A cart's row of the cart list: its header with the expected delivery. */
typealias CartItem = CartSummaryElement.CartItem

/** A row of an order's detail list. */
sealed class CartDetailItem {
    /** The order's coupon: tapping it takes the coupon off. */
    class Coupon(val cart: Cart) : CartDetailItem()
}
