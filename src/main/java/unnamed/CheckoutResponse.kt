package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Order

/**
 * The order placed by the checkout.
 */
class CheckoutResponse(@SerializedName("order") private val order: Order = Order()) : BaseRequest() {
    fun extractOrder(): Order = order
}
