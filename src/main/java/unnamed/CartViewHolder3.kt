/*
 * Binds a cart history row. The container is shown only for a valid cart, and taps on the
 * container and on the remove button are forwarded to the listener.
 */
package unnamed

import android.view.View
import com.syvolix.client.domain.model.Cart

class CartViewHolder3(
    private val binding: ItemCartBinding,
    private val callback: ProductCartListener
) : BaseViewHolder<CartListItem.HistoryItem>(binding.root) {

    /**
     * Listeners are set again on every bind, so a recycled holder always reports to the current
     * callback.
     */
    override fun bind(element: CartListItem.HistoryItem) {
        bindCart(element.cart)
        bindClickListeners()
    }

    private fun bindCart(cart: Cart) {
        binding.cartContainer.setVisible(cart.isValid)
        binding.cartContainer.setOnClickListener(::onCartClick)
    }

    private fun onCartClick(unused: View) {
        callback.onSuggestionAccepted()
    }

    private fun onRemoveClick(unused: View) {
        callback.onCartRefresh()
    }

    private fun bindClickListeners() {
        binding.removeButton.setOnClickListener(::onRemoveClick)
    }
}
