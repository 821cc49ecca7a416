package unnamed

import com.syvolix.client.domain.model.Cart

/** A row of a cart's summary list. */
sealed class CartSummaryElement {
    /** The cart's footer: when it was delivered and what it cost. */
    class CartItem(val cart: Cart) : CartSummaryElement()
}
