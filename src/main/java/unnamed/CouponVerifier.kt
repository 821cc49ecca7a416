/*
 * Checks a coupon through the executor. verify stores the coupon and callback and submits clone();
 * its run sends the coupon code to api.verifyCoupon inside runBlock and passes the result to the
 * callback.
 */
package unnamed

import com.syvolix.client.domain.model.Coupon

class CouponVerifier(
    private val executor: TaskExecutor,
    private val api: ShopService
) : Task {

    private lateinit var coupon: Coupon
    private lateinit var onSuccess: (Coupon) -> Unit
    fun verify(coupon: Coupon, onSuccess: (Coupon) -> Unit) {
        this.coupon = coupon
        this.onSuccess = onSuccess
        executor.execute(clone() as Task)
    }

    public override fun clone(): Any = super.clone()

    private fun onResult(coupon: Coupon) {
        onSuccess.invoke(coupon)
    }

    override fun run() {
        runBlock {
            onResult(api.verifyCoupon(coupon.code))
        }
    }

}
