package unnamed

import com.syvolix.client.domain.model.Cart

/**
 * Receives updates about the cart
 */
interface CartListener {
    fun onCartChanged(cart: Cart)
    /**
     * Unlike onCartChanged, this callback is given no cart.
     */
    fun onCartCleared()
}
