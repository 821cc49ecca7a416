/*
 * Navigation destination that opens the receipt screen for a cart, carrying the cart as a
 * serialized string extra under EXTRA_CART; fromIntent rebuilds the route on the receiving side.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.receipt.HistoryReceiptActivity

class HistoryReceiptRoute(
    val cart: Cart
): Destination {

    override fun createIntent(context: Context): Intent =
        Intent(context, HistoryReceiptActivity::class.java)
            .putExtras(
                "EXTRA_CART" to Serializer.stringify(cart)
            )

    override fun navigate(context: Context) {
        super.navigate(context)
    }

    companion object {
        /**
         * Must read the same extra key that createIntent writes.
         */
        fun fromIntent(intent: Intent): HistoryReceiptRoute = HistoryReceiptRoute(
            Serializer.parse(
                intent.getStringExtra("EXTRA_CART").orEmpty(), Cart::class.java)
        )
    }
}
