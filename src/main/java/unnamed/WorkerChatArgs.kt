package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.support.WorkerChatActivity

/**
 * Opens the worker chat of [cart]. Only the cart's uuid travels in the intent: the screen loads the
 * cart itself.
 */
class WorkerChatArgs(val cart: Cart) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, WorkerChatActivity::class.java).putExtra(EXTRA_CART_UUID, cart.uuid)

    companion object {
        private const val EXTRA_CART_UUID = "EXTRA_CART_UUID"

        fun fromIntent(intent: Intent) = WorkerChatArgs(Cart(uuid = intent.getStringExtra(EXTRA_CART_UUID).orEmpty()))
    }
}
