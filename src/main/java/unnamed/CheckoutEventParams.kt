package unnamed

/**
 * The checkout's analytics parameters (order, selected company, multi-cart) under the name the note and coupon
 * screens give them.
 */
typealias CheckoutEventParams = CartOrderInfo

/** The coupon events' parameters, under the name the intents use. */
typealias CouponEventParams = OrderCompanySelection
