package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Order

/**
 * The order after a cart or order change; a coupon change also sends its message.
 */
class OrderResponse(
    @SerializedName("order") private val order: Order = Order(),
    @SerializedName("coupon_info") val couponInfo: CouponInfo = CouponInfo()
) : BaseRequest() {
    fun extractOrder(): Order = order

    class CouponInfo(@SerializedName("message") val message: String? = null)
}
