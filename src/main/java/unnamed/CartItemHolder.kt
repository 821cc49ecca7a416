/*
 * Binds the coupon row of a cart detail list. The icon and label are fixed, while the tint and
 * background depend on whether the cart is reschedulable. A click asks the callback to remove the
 * coupon.
 */
package unnamed

import android.view.View
import com.syvolix.client.domain.model.Cart
import com.rennevio.core.presentation.components.SimpleItemView

class CartItemHolder(
    private val containerView: SimpleItemView,
    private val callback: CartCallback
) : BaseItemViewHolder<CartDetailItem.Coupon>(containerView) {

    override fun bind(element: CartDetailItem.Coupon) {
        bindCart(containerView, element.cart)
        setClickListener(containerView)
    }

    private fun bindCart(textView: SimpleItemView, cart: Cart) {
        textView.setIcon(R.drawable.ic_cupom)
        textView.setText(R.string.label_coupon)
        // Reschedulable carts get the secondary tint on a transparent background; other carts get
        // the secondary text tint over the rescheduling color.
        textView.setIconTint(if (cart.isReschedulable) R.color.colorSecondary else R.color.textColorSecondary)
        textView.setBackgroundColor(textView.resolveColor(
            if (cart.isReschedulable) R.color.transparent else R.color.cart_rescheduling)
        )
    }

    private fun setClickListener(textView: SimpleItemView) {
        textView.setOnClickListener { view: View?->onItemClick(view) }
    }

    private fun onItemClick(view: View?) {
        callback.onCouponRemoved()
    }
}
