/*
 * Navigation target that carries a current and a history cart UUID into HistoryLastCartActivity as
 * intent extras; fromIntent reads them back under the same keys.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.syvolix.client.presentation.ui.history.lastcart.HistoryLastCartActivity

class HistoryLastCartNavigation(
    val currentCartUuid: String,
    val historyCartUuid: String,
): Destination {
    companion object {
        /**
         * Missing extras become empty strings, so both UUIDs are never null.
         */
        fun fromIntent(intent: Intent) = HistoryLastCartNavigation(
            intent.getStringExtra("EXTRA_CART_CURRENT_UUID") ?: "",
            intent.getStringExtra("EXTRA_CART_HISTORY_UUID") ?: "",
        )
    }

    override fun toIntent(context: Context): Intent {
        return Intent(context, HistoryLastCartActivity::class.java).putExtras(
            "EXTRA_CART_CURRENT_UUID" to currentCartUuid,
            "EXTRA_CART_HISTORY_UUID" to historyCartUuid,
        )
    }
}
