package unnamed

import com.syvolix.client.domain.model.Cart

/**
 * The cart can be replaced later, but the item list is fixed at construction and defaults to
 * empty.
 */
class CartViewState(
    cart: Cart,
    list: List<CartItem> = ArrayList()
) : BaseModel<String>() {

    var cart: Cart = cart

    val items: List<CartItem> = list
}
