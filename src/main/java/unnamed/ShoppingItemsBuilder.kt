package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.fillWithCart

/** The rows of one list's products: each product with its quantity in the cart. */
object ShoppingItemsBuilder {
    fun build(items: List<Item>, cart: Cart, maxNumItems: Int, userList: UserList): List<ShoppingWrapper> =
        items.map { ShoppingWrapper.ItemShoppingWrapper(cart, it.fillWithCart(cart)) }
}
