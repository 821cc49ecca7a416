package unnamed

import android.content.Context
import android.content.Intent
import com.google.gson.reflect.TypeToken
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.incidents.IncidentDetailActivity

/**
 * Opens [IncidentDetailActivity] on [incident] of [cart], with the cart's other [incidents]; the
 * objects travel as JSON strings and [fromIntent] reads them back under the same keys.
 */
class IncidentArgs(val cart: Cart, val incident: Incident, val incidents: List<Incident>) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, IncidentDetailActivity::class.java).putExtras(
            EXTRA_CART to Serializer.stringify(cart),
            EXTRA_INCIDENT to Serializer.stringify(incident),
            EXTRA_INCIDENTS to Serializer.stringify(incidents),
        )

    companion object {
        private const val EXTRA_CART = "EXTRA_CART"
        private const val EXTRA_INCIDENT = "EXTRA_INCIDENT"
        private const val EXTRA_INCIDENTS = "EXTRA_INCIDENTS"

        fun fromIntent(intent: Intent) = IncidentArgs(
            Serializer.parse(intent.getStringExtra(EXTRA_CART).orEmptyObject(), Cart::class.java),
            Serializer.parse(intent.getStringExtra(EXTRA_INCIDENT).orEmptyObject(), Incident::class.java),
            Serializer.parse(intent.getStringExtra(EXTRA_INCIDENTS).orEmptyArray(), object : TypeToken<List<Incident>>() {}.type),
        )
    }
}

/** [IncidentArgs] under the name the navigator opens an incident's detail with. */
typealias IncidentDetailsNavigation = IncidentArgs
