package unnamed

import com.syvolix.client.domain.model.Order

/** The analytics parameters of an order under the name the timeslot screen gives them. */
typealias EventParams = OrderMapper

/** The analytics parameters the checkout screens carry, read off the order; its first cart is the selected company's. */
object OrderMapper {
    fun toCheckoutParams(order: Order): CartOrderInfo = order.carts.firstOrNull()?.company.let { company ->
        CartOrderInfo(order.uuid, company?.id ?: -1, company?.name.orEmpty(), order.isMultiCart)
    }

    fun toCouponParams(order: Order): OrderCompanySelection =
        OrderCompanySelection(order.uuid, order.carts.firstOrNull()?.company?.name.orEmpty())

    fun forTimeslotEvent(order: Order) = OrderSelection(order.carts.firstOrNull()?.company?.name.orEmpty(),
        order.isMultiCart, order.carts.map { it.uuid }, order.carts.sumOf { it.products.size })
}
