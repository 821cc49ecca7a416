/*
 * Holds the current order, cart, category list and user, all mutable; reset puts each back to a
 * fresh default.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.User

class CheckoutState2(
    var order: Order = Order(),
    var cart: Cart = Cart(),
    var categories: List<CategoryTree> = listOf(),
    var user: User = User()
) : BaseModel<String>() {

    fun reset() {
        order = Order()
        cart = Cart()
        categories = listOf()
        user = User()
    }
}
