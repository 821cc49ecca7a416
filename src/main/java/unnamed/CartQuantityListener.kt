/*
 * A callback that receives an item's new quantity within a cart.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item

fun interface CartQuantityListener {
    fun updateQuantity(cart: Cart, item: Item, quantity: Int)
}
