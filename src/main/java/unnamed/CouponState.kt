package unnamed

import com.syvolix.client.domain.model.Coupon

/** The wallet's model: the coupon the share action sends; an invalid [Coupon] until one loads. */
class CouponState : BaseModel<Coupon>() {
    var share: Coupon = Coupon()
}
