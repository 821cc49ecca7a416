package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.history.products.HistoryProductsActivity

/**
 * Opens the products of the history cart [uuid]; [currentCartUuid] is the cart being shopped, so the screen knows
 * whether the history cart is that one. Missing extras read back as empty strings.
 */
class HistoryProductsArgs(val uuid: String, val currentCartUuid: String) : Destination {

    override fun toIntent(context: Context): Intent = Intent(context, HistoryProductsActivity::class.java).putExtras(
        EXTRA_CART_UUID to uuid,
        EXTRA_CART_CURRENT_UUID to currentCartUuid,
    )

    companion object {
        private const val EXTRA_CART_UUID = "EXTRA_CART_UUID"
        private const val EXTRA_CART_CURRENT_UUID = "EXTRA_CART_CURRENT_UUID"

        fun fromIntent(intent: Intent) = HistoryProductsArgs(
            intent.getStringExtra(EXTRA_CART_UUID) ?: "",
            intent.getStringExtra(EXTRA_CART_CURRENT_UUID) ?: "",
        )
    }
}
