package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Order

/**
 * A page of the order history.
 */
class OrdersResponse(@SerializedName("orders") private val orders: List<Order> = emptyList()) : BaseRequest() {
    fun extractOrders(): List<Order> = orders
}
