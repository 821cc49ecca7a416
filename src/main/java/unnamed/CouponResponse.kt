/*
 * Gson response model holding the value under the "coupon" key, defaulting to a
 * default-constructed Coupon.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon
import com.google.gson.annotations.SerializedName

class CouponResponse(
    @SerializedName("coupon")
    val coupon : Coupon = Coupon()
)
    : BaseRequest()
