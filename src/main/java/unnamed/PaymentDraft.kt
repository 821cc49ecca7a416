/*
 * Mutable payment data holding the coupon, order, user and payment method, the last three
 * defaulting to fresh instances. clearCoupon replaces the coupon with a new default Coupon rather
 * than null.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentMethod
import com.syvolix.client.domain.model.User

class PaymentDraft(var coupon: Coupon, // 优惠券
                   var order: Order = Order(), // 订单
                   var user: User = User(), // 用户
                   var paymentMethod: PaymentMethod = PaymentMethod(),
) : BaseModel<String>() {
    fun clearCoupon() {
        coupon = Coupon()
    }
}
