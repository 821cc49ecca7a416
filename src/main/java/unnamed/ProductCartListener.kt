package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.ProductInCart

/**
 * What the cart screen's rows report: the checkout button, a suggested or last cart, a product's
 * row (tap and long press) and a cashback header.
 */
interface ProductCartListener {
    fun onCheckoutRequested()

    /** The user's last cart was picked to reorder. */
    fun onSuggestionAccepted()

    /** A suggested item was picked to add. */
    fun onItemAdded(item: Item)

    fun onItemSelected(item: Item)

    /** A product's row was tapped. */
    fun onProductChosen(productInCart: ProductInCart)

    /** A product's row was long-pressed: its options (note, remove). */
    fun onProductNoteRequested(productInCart: ProductInCart)

    fun onCartRefresh()

    fun onCartOpened()

    fun onCashbackClicked(cartCashback: Cart.CartCashback)
}
