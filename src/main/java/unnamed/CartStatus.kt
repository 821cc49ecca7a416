package unnamed

import androidx.annotation.StringRes
import com.syvolix.client.domain.model.Cart

/** What a past order's row says instead of its date while the order is shopped, on its way or canceled. */
enum class CartStatus(@StringRes val text: Int) {
    SHOPPING(R.string.history_status_shopping),
    DELIVERING(R.string.history_status_delivering),
    CANCELED(R.string.history_status_canceled);

    companion object {
        /** The cart's status among these; a cart neither shopped nor on its way reads as canceled. */
        fun from(cart: Cart): CartStatus = when {
            cart.isShopping -> SHOPPING
            cart.isDelivering -> DELIVERING
            else -> CANCELED
        }
    }
}

/** The text a row shows for [status]. */
internal fun BaseViewHolder<*>.textOf(status: CartStatus): String = string(status.text)
