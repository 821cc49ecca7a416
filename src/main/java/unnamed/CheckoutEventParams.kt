package unnamed

import com.syvolix.client.domain.model.Order

/**
 * The checkout's analytics parameters (order, selected company, multi-cart) under the name the note and coupon
 * screens give them.
 */
typealias CheckoutEventParams = CartOrderInfo

/** The coupon events' parameters, under the name the intents use. */
typealias CouponEventParams = OrderCompanySelection

/** The coupon events' parameters of the order. */
fun Order.eventParams(): OrderCompanySelection = OrderMapper.toCouponParams(this)

/** A refusal of the server (a coupon it does not take), under the name the checkout handles. */
typealias PaymentDeclinedException = BaseError
