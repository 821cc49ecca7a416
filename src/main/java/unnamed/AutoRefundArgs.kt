package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.incidents.IncidentsAutoRefundActivity

/**
 * Opens the refund choice for an [incident] of [order] (the history cart) worth [amount]; each travels serialized
 * and [from] reads them back.
 */
class AutoRefundArgs(val incident: Incident, val order: Cart, val amount: Money) : Destination {

    override fun toIntent(context: Context): Intent = Intent(context, IncidentsAutoRefundActivity::class.java).putExtras(
        EXTRA_INCIDENT to Serializer.stringify(incident), EXTRA_CART to Serializer.stringify(order), EXTRA_AMOUNT to Serializer.stringify(amount))

    companion object {
        private const val EXTRA_INCIDENT = "EXTRA_INCIDENT"
        private const val EXTRA_CART = "EXTRA_CART"
        private const val EXTRA_AMOUNT = "EXTRA_AMOUNT"

        fun from(intent: Intent) = AutoRefundArgs(
            Serializer.parse(intent.getStringExtra(EXTRA_INCIDENT).orEmpty(), Incident::class.java),
            Serializer.parse(intent.getStringExtra(EXTRA_CART).orEmpty(), Cart::class.java),
            Serializer.parse(intent.getStringExtra(EXTRA_AMOUNT).orEmpty(), Money::class.java))
    }
}

/** The router's name for the refund screen's destination. */
typealias RefundRequestNavigation = AutoRefundArgs
