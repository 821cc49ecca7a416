package unnamed

import android.content.Intent

/** The order detail screen's arguments: the uuid of the cart to show, as [HistoryCartDestination] puts it. */
class HistoryDetailArguments(val cartId: String) {

    companion object {
        const val EXTRA_CART_ID = "EXTRA_CART_ID"

        fun fromIntent(intent: Intent) = HistoryDetailArguments(intent.getStringExtra(EXTRA_CART_ID).orEmpty())
    }
}
