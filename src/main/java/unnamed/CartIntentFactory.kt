package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.cart.CartActivity

/**
 * Opens the cart screen (from the main screen or a cart push); the screen loads the
 * session's order itself.
 */
object CartIntentFactory : Destination {
    override fun intent(context: Context): Intent = Intent(context, CartActivity::class.java)
}

/**
 * Opens [cart], the one a chat push is about: its order's detail, where its worker chat is.
 */
class CartIntentBuilder(val cart: Cart) : Destination {
    override fun intent(context: Context): Intent = HistoryCartDestination(cart).toIntent(context)
}
