package unnamed

import com.syvolix.client.domain.model.Order

/** The analytics parameters the checkout screens carry, read off the order; its first cart is the selected company's. */
object OrderMapper {
    fun toCheckoutParams(order: Order): CartOrderInfo = order.carts.firstOrNull()?.company.let { company ->
        CartOrderInfo(order.uuid, company?.id ?: -1, company?.name.orEmpty(), order.isMultiCart)
    }

    fun toCouponParams(order: Order): OrderCompanySelection =
        OrderCompanySelection(order.uuid, order.carts.firstOrNull()?.company?.name.orEmpty())
}
