/*
 * Wraps the coupon list that Gson reads from the "coupons" JSON key; constructing it with no
 * arguments gives an empty list.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon
import com.google.gson.annotations.SerializedName

class CouponListResponse(
    @SerializedName("coupons")
    val coupons: List<Coupon> = emptyList()
) : BaseRequest()
