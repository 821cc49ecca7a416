/*
 * Holds checkout data: the source navigation destination, the current order, a mutable address
 * list and pagination, the last three defaulting to fresh empty instances.
 */
package unnamed

import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Pagination

class CheckoutState(val source: NavigationDestination,
                    var order: Order = Order(), // 订单
                    val addresses: MutableList<Address> = mutableListOf(), // 收货地址列表
                    var pagination: Pagination = Pagination(), // 分页信息
) : BaseModel<String>() {
}
