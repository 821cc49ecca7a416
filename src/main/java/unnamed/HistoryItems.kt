package unnamed

import com.syvolix.client.domain.model.Cart

/** A row of the account screen's order history: a past cart, or the footer after them. */
sealed class HistoryItem {
    class CartItem(val cart: Cart) : HistoryItem()

    object Footer : HistoryItem()
}
