/*
 * Carries the data for opening IncidentsProductsActivity. createIntent turns the incident list,
 * the selected incident and the cart into strings through Serializer and stores the source's
 * value, all as extras. fromIntent reads the same keys back into a new instance. Both sides share
 * the EXTRA_ constants, so a change to a key or to the format must be made in both.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Incident
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.incidents.IncidentsProductsActivity
import com.google.gson.reflect.TypeToken

internal class IncidentsProductsIntent(
    val incidents: List<Incident>,
    val incident: Incident,
    val cart: Cart,
    val source: NavigationDestination,
) : Destination {

    companion object {

        private const val EXTRA_INCIDENTS = "EXTRA_INCIDENTS"
        private const val EXTRA_INCIDENT = "EXTRA_INCIDENT"
        private const val EXTRA_CART = "EXTRA_CART"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        fun fromIntent(intent: Intent) = IncidentsProductsIntent(
            incidents = Serializer.parse(
                input = intent.getStringExtra(EXTRA_INCIDENTS).orEmptyArray(),
                type = object : TypeToken<List<Incident>>() {}.type
            ),
            incident = Serializer.parse(
                input = intent.getStringExtra(EXTRA_INCIDENT).orEmptyObject(),
                clazz = Incident::class.java
            ),
            cart = Serializer.parse(
                input = intent.getStringExtra(EXTRA_CART).orEmptyObject(),
                clazz = Cart::class.java
            ),
            source = NavigationDestination.fromValue(intent.getStringExtra(EXTRA_SOURCE).orEmpty())
        )
    }

    override fun createIntent(context: Context): Intent =
        Intent(context, IncidentsProductsActivity::class.java).putExtras(
            EXTRA_INCIDENTS to Serializer.stringify(incidents),
            EXTRA_INCIDENT to Serializer.stringify(incident),
            EXTRA_CART to Serializer.stringify(cart),
            EXTRA_SOURCE to source.value,
        )
}
