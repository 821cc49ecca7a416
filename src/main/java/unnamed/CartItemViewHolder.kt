/*
 * Binds a cart row in three steps: the cart's expected delivery label goes into the header
 * subtitle, a title ending in a clickable phrase reports a tap on that phrase as an empty-cart
 * request, and the retry button forwards taps to the retry callback.
 */
package unnamed

import com.syvolix.client.domain.model.Cart

class CartItemViewHolder(
    private val binding: CartItemBinding,
    private val callback: CartActions,
) : BaseViewHolder<CartItem>(binding.root) {
    override fun bind(element: CartItem) {
        bindCartProgress(element.cart)
        bindTitle()
        bindClickListener()
    }

    private fun bindTitle() {
        val cartClickableText = getString(R.string.empty)
        val cartTitle = "${getString(R.string.text_cart)} $cartClickableText"
        binding.titleText.apply {
            text = cartTitle
            // Only the appended phrase becomes the link, since it is the text passed to the
            // listener.
            setLinkClickListener(cartClickableText) { _, _ ->
                callback.onEmptyCart()
            }
        }
    }

    private fun bindClickListener() {
        binding.retryButton.setOnClickListener {
            callback.onRetry()
        }
    }

    private fun bindCartProgress(cart: Cart) {
        binding.header.apply {
            subtitle = cart.cartProgress.expectedDeliveryLabel
        }
    }
}
