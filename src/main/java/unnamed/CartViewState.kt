package unnamed

import com.syvolix.client.domain.model.Cart

/** [CartViewState] under the name CartPresenter2 gives its model. */
typealias CartModel2 = CartViewState

/**
 * The cart can be replaced later; the item list is one list, filled in place, and defaults to
 * empty.
 */
class CartViewState(
    cart: Cart,
    list: MutableList<CartListItem> = ArrayList()
) : BaseModel<String>() {

    var cart: Cart = cart

    val items: MutableList<CartListItem> = list
}
