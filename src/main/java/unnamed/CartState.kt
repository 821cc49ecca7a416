/*
 * Holds the current cart and shopping wrappers grouped by integer key.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class CartState(
    var cart: Cart = Cart(),
    val list: MutableMap<Int, MutableList<ShoppingWrapper>> = mutableMapOf()
): BaseModel<String>()
