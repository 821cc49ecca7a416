package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Cart

/**
 * One cart (of a company, by uuid, or from the history).
 */
class CartResponse(@SerializedName("cart") private val cart: Cart = Cart()) : BaseRequest() {
    fun extractCart(): Cart = cart
}
