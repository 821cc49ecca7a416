/*
 * Carries a whole Cart to the info screen as a serialized string extra and rebuilds it on the
 * other side with the same Serializer.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.info.HistoryDetailInfoActivity

/** Opens [HistoryDetailInfoActivity], the details of a past order's [cart]. */
class HistoryDetailInfoDestination(val cart: Cart) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, HistoryDetailInfoActivity::class.java).putExtras(EXTRA_CART to Serializer.stringify(cart))

    companion object {
        private const val EXTRA_CART = "EXTRA_CART"

        // Reads EXTRA_CART, the same key toIntent writes, so the two must stay in step.
        fun fromIntent(intent: Intent) =
            HistoryDetailInfoDestination(Serializer.parse(intent.getStringExtra(EXTRA_CART).orEmptyObject(), Cart::class.java))
    }
}
