package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.main.account.user.MGMActivity

/**
 * Helper class to create an [Intent] containing a [Coupon].
 */
class CouponIntentFactory(val coupon: Coupon) : Destination {
    override fun createIntent(context: Context): Intent {
        // The coupon is stored as a string made by Serializer, and fromIntent parses it back.
        return Intent(context, MGMActivity::class.java).putExtras(
            "EXTRA_COUPON" to Serializer.stringify(coupon)
        )
    }

    companion object {
        /**
         * Creates an instance of [CouponIntentFactory] from [Intent] extras.
         */
        fun fromIntent(intent: Intent) = CouponIntentFactory(
            intent.getStringExtra("EXTRA_COUPON").orEmptyObject().let {
                Serializer.parse(it, Coupon::class.java)
            }
        )
    }
}
