package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.IncidentPicture
import com.syvolix.client.domain.model.ProductInCart

/**
 * pictures defaults to a new mutable list; the screen replaces its items in place.
 */
class CartItemIncident(
    val cart: Cart,
    val product: ProductInCart,
    val pictures: MutableList<IncidentPicture> = mutableListOf()
) : BaseModel<String>()
