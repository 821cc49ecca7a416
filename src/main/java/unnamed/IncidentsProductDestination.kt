/*
 * Builds the intent that opens the incidents screen for one product of a cart, and rebuilds the
 * destination from such an intent. Both objects travel as strings serialized by Serializer under
 * fixed extra keys.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.history.incidents.IncidentsProductActivity

/**
 * Destination that opens [IncidentsProductActivity] for one product of a cart.
 */
class IncidentsProductDestination(val cart: Cart, val productInCart: ProductInCart) : Destination {

    override fun createIntent(activity: Activity): Intent {
        return Intent(activity, IncidentsProductActivity::class.java)
            .putExtras(
                "EXTRA_CART" to Serializer.stringify(cart),
                "EXTRA_PRODUCT_IN_CART" to Serializer.stringify(productInCart)
            )
    }

    companion object {
        /**
         * The keys here must match those written by createIntent. A missing extra goes through
         * orEmptyObject before Serializer.parse.
         */
        fun fromIntent(intent: Intent) = IncidentsProductDestination(
            Serializer.parse(intent.getStringExtra("EXTRA_CART").orEmptyObject(), Cart::class.java),
            Serializer.parse(intent.getStringExtra("EXTRA_PRODUCT_IN_CART").orEmptyObject(), ProductInCart::class.java)
        )
    }
}
