package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.incidents.IncidentsListActivity

/** Opens the incidents of [order] (the history cart); the cart travels serialized and [from] reads it back. */
class IncidentListArgs(val order: Cart) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, IncidentsListActivity::class.java).putExtra(EXTRA_CART, Serializer.stringify(order))

    companion object {
        private const val EXTRA_CART = "EXTRA_CART"

        fun from(intent: Intent) = IncidentListArgs(Serializer.parse(intent.getStringExtra(EXTRA_CART).orEmpty(), Cart::class.java))
    }
}

/** The navigator's name for the incidents of a history cart: the actions taken on it. */
typealias CartActionsNavigation = IncidentListArgs
