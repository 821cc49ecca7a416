package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart

/** Opens HistoryDetailActivity, the tracking and detail of a past order's [cart] (its uuid travels in the intent). */
class HistoryCartDestination(val cart: Cart) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent().setClassName(context, HISTORY_DETAIL_ACTIVITY).putExtra(HistoryDetailArguments.EXTRA_CART_ID, cart.uuid)

    companion object {
        /** The screen by name: it waits in pending/ until its presenter and list compile. */
        private const val HISTORY_DETAIL_ACTIVITY = "com.syvolix.client.presentation.ui.history.detail.HistoryDetailActivity"
    }
}
