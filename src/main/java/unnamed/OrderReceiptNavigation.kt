package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart

/**
 * The receipt of the order [orderUuid]: the receipt screen gets it as a cart carrying the order's
 * uuid (its only argument is a cart).
 */
class OrderReceiptNavigation(
    val orderUuid: String,
    val checkoutEventParams: CartOrderInfo,
    val source: NavigationDestination,
) : Destination {

    override fun createIntent(context: Context): Intent = HistoryReceiptRoute(Cart(uuid = orderUuid)).createIntent(context)
}
