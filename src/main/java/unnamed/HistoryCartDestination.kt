package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.history.detail.HistoryDetailActivity

/** Opens HistoryDetailActivity, the tracking and detail of a past order's [cart] (its uuid travels in the intent). */
class HistoryCartDestination(val cart: Cart) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, HistoryDetailActivity::class.java).putExtra(HistoryDetailArguments.EXTRA_CART_ID, cart.uuid)
}
