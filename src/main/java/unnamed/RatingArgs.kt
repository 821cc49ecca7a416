/*
 * Navigation target that carries a cart and a rating to RatingActivity. createIntent serializes
 * the cart into a string extra, and fromIntent parses it back with the same keys.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.rating.RatingActivity

class RatingArgs(
    val cart: Cart,
    val rating: Int
) : Destination {

    override fun createIntent(context: Context): Intent {
        return Intent(context, RatingActivity::class.java).putExtras(
            EXTRA_CART to Serializer.stringify(cart),
            EXTRA_RATING to rating
        )
    }

    companion object {
        /**
         * A missing cart extra goes through orEmptyObject before it is parsed. A missing rating
         * becomes 0.
         */
        fun fromIntent(intent: Intent) = RatingArgs(
            cart = Serializer.parse(intent.getStringExtra(EXTRA_CART).orEmptyObject(), Cart::class.java),
            rating = intent.getIntExtra(EXTRA_RATING, 0)
        )
        /**
         * Both directions read these keys, so renaming one breaks intents that are already in
         * flight.
         */
        private const val EXTRA_CART = "EXTRA_CART"
        private const val EXTRA_RATING = "EXTRA_RATING"
    }
}

/** Opens the rating screen from [activity] ([launch] under the name the navigator calls). */
fun RatingArgs.startRatingActivity(activity: android.app.Activity?) = launch(activity)
