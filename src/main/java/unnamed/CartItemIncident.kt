package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.IncidentPicture
import com.syvolix.client.domain.model.ProductInCart

/**
 * pictures defaults to a new mutable list, exposed here only as a read-only List.
 */
class CartItemIncident(
    val cart: Cart,
    val productInCart: ProductInCart,
    val pictures: List<IncidentPicture> = mutableListOf()
) : BaseModel<String>()
