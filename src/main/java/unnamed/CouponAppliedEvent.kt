/*
 * Holds an order's applied coupon with checkout and coupon event parameters, and coupon can be
 * reassigned.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon

class CouponAppliedEvent(
    val orderUuid: String,
    var coupon: Coupon,
    val checkoutEventParams: CartOrderInfo,
    val couponEventParams: OrderCompanySelection
) : BaseModel<String>()
