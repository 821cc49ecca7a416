package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Product

/**
 * What the detail screen works on: the cart it adds to, the item opened and where it was opened from, then the
 * product loaded, the related items and the note being set.
 */
class ProductDetailState(
    var cart: Cart,
    var item: Item,
    val source: NavigationDestination
) : BaseModel<String>() {
    var product: Product = Product()
    val items: MutableList<Item> = mutableListOf()
    var note: String = ""
}
