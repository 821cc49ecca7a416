package unnamed

import com.syvolix.client.R
import com.syvolix.client.domain.model.Cart

/** The title of a cart's worker chat: the shopper while the cart is being shopped, else the driver. */
object CartTitles {
    fun of(cart: Cart): Int = if (cart.isShopping) R.string.shopper else R.string.driver
}
