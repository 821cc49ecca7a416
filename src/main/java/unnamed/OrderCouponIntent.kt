/*
 * Carries an order uuid, a coupon and two event-parameter objects to OrderCouponActivity.
 * createIntent stores the uuid as it is and turns the other three into strings with
 * Serializer.stringify, each under one of the companion's keys. fromIntent reads the same keys
 * back and rebuilds each object with Serializer.parse.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.settings.coupon.OrderCouponActivity

class OrderCouponIntent(
    val orderUuid: String,
    val coupon: Coupon,
    val checkoutEventParams: CheckoutEventParams,
    val couponEventParams: CouponEventParams
) : IntentProvider {

    override fun createIntent(context: Context): Intent {
        return Intent(context, OrderCouponActivity::class.java).putExtras(
            EXTRA_ORDER_UUID to orderUuid,
            EXTRA_COUPON to Serializer.stringify(coupon),
            EXTRA_CHECKOUT_EVENT_PARAMS to Serializer.stringify(checkoutEventParams),
            EXTRA_COUPON_EVENT_PARAMS to Serializer.stringify(couponEventParams)
        )
    }

    companion object {
        /**
         * createIntent and fromIntent both use these keys, so renaming one breaks the round trip.
         */
        private const val EXTRA_ORDER_UUID = "EXTRA_ORDER_UUID"
        private const val EXTRA_COUPON = "EXTRA_COUPON"
        private const val EXTRA_CHECKOUT_EVENT_PARAMS = "EXTRA_CHECKOUT_EVENT_PARAMS"
        private const val EXTRA_COUPON_EVENT_PARAMS = "EXTRA_COUPON_EVENT_PARAMS"

        /**
         * Unpacks [OrderCouponIntent] from [Intent].
         */
        fun fromIntent(intent: Intent): OrderCouponIntent {
            // A missing extra does not fail on null: the uuid becomes an empty string through
            // orEmpty, and each object is parsed from whatever orEmptyObject supplies.
            return OrderCouponIntent(
                orderUuid = intent.getStringExtra(EXTRA_ORDER_UUID).orEmpty(),
                coupon = Serializer.parse(intent.getStringExtra(EXTRA_COUPON).orEmptyObject()),
                checkoutEventParams = Serializer.parse(
                    intent.getStringExtra(EXTRA_CHECKOUT_EVENT_PARAMS).orEmptyObject()
                ),
                couponEventParams = Serializer.parse(
                    intent.getStringExtra(EXTRA_COUPON_EVENT_PARAMS).orEmptyObject()
                )
            )
        }
    }
}
