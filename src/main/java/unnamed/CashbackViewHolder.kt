/*
 * Binds one cart cashback header row. The item's CartCashback supplies the icon and title text,
 * and a tap on the cashback layout hands that same CartCashback to the ProductCartListener.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.domain.model.Cart

@StabilityInferred(parameters = 0)
class CashbackViewHolder(
  private val binding: ItemCartCashbackBinding,
  private val callback: ProductCartListener
) : BaseViewHolder<CartListItem.HeaderCashbackItem>(binding.root) {
  override fun bind(element: CartListItem.HeaderCashbackItem) {
    val cartCashback = element.cartCashback

    bindIcon(cartCashback)
    bindTitle(cartCashback)
    bindClick(cartCashback)
  }

  /**
   * The click listener captures this bind's cartCashback, so rebinding a recycled holder replaces
   * the listener with one for the new item.
   */
  private fun bindClick(cartCashback: Cart.CartCashback) =
    binding.cashbackLayout.setOnClickListener { callback.onCashbackClicked(cartCashback) }

  private fun bindIcon(cartCashback: Cart.CartCashback) {
    binding.iconImage.loadImage(cartCashback.icon.withDensitySuffix(context))
  }

  private fun bindTitle(cartCashback: Cart.CartCashback) {
    binding.titleText.text = cartCashback.title
  }
}
