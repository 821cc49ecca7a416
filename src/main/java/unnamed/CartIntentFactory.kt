package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.cart.CartActivity

/**
 * Opens the cart screen (from the main screen, a cart push or a chat push); the screen loads the
 * session's order itself.
 */
object CartIntentFactory : Destination {
    override fun intent(context: Context): Intent = Intent(context, CartActivity::class.java)
}

/**
 * Opens the cart screen for a push about [cart].
 */
class CartIntentBuilder(val cart: Cart) : Destination {
    override fun intent(context: Context): Intent = CartIntentFactory.intent(context)
}
