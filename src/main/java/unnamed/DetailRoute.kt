/*
 * Carries a cart, an item and a source destination to DetailActivity through intent extras.
 * toIntent serializes them to strings, and fromIntent parses them back under the same three keys.
 */
package unnamed

import android.content.Context
import android.content.Intent

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.detail.DetailActivity

class DetailRoute(val cart: Cart, val item: Item, val source: NavigationDestination) : Destination {

    companion object {
        /**
         * A missing cart or item extra goes through orEmptyObject before parsing, and a missing
         * source becomes an empty string for fromValue.
         */
        fun fromIntent(intent: Intent): DetailRoute {
            return DetailRoute(
                cart = Serializer.parse(intent.getStringExtra("EXTRA_CART").orEmptyObject(), Cart::class.java),
                item = Serializer.parse(intent.getStringExtra("EXTRA_ITEM").orEmptyObject(), Item::class.java),
                source = NavigationDestination.fromValue(intent.getStringExtra("EXTRA_SOURCE") ?: "")
            )
        }
    }

    override fun toIntent(context: Context): Intent {
        return Intent(context, DetailActivity::class.java).putExtras(
            Pair("EXTRA_CART", Serializer.stringify(cart)),
            Pair("EXTRA_ITEM", Serializer.stringify(item)),
            Pair("EXTRA_SOURCE", source.value)
        )
    }
}
