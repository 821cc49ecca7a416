/*
 * Binds one cart row of a history list: the company color, logo and market-dependent text styles,
 * the bill total and a date line. A click reports the cart to the listener.
 */
package unnamed

import android.text.format.DateUtils
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Company

class CartViewHolder(private val binding: ItemCartBinding,
                     private val listener: CartListener) : BaseItemViewHolder<HistoryItem.CartItem>(binding.root) {
    override fun bind(element: HistoryItem.CartItem) {
        val cart = element.cart
        bindCompany(cart.company)
        bindTotal(cart)
        bindDate(cart)
        bindClick(cart)
    }

    fun bindCompany(company: Company) {
        binding.colorView.setBackgroundColor(company.color)
        binding.logoView.loadImage(
            company.companyLogoBackgroundUrl(context), R.drawable.placeholder
        )
        // Market companies get the market header styles for both the total and the date; all
        // others use the standard header and subtitle styles.
        binding.totalView.setTextAppearance(if (company.type.isMarket()) R.style.TextAppearance_App_Market_Header_5 else R.style.TextAppearance_App_Header_5)
        binding.dateView.setTextAppearance(if (company.type.isMarket()) R.style.TextAppearance_App_Market_Header_7 else R.style.TextAppearance_App_Subtitle)
    }

    fun bindDate(cart: Cart) {
        val now = DateTimeValue.now()

        // Carts that are shopping, delivering or canceled show their status text instead of a
        // date.
        if (cart.isShopping or cart.isDelivering or cart.isCanceled) {
            binding.dateView.setText(textOf(
                CartStatus.from(cart)
            ))
        } else if (cart.finishDatetime.getYear() == now.getYear() && cart.finishDatetime.getDayOfYear() + 1 < now.getDayOfYear()) {
            binding.dateView.setText(
                DateUtils.getRelativeTimeSpanString(
                    cart.finishDatetime.time(), now.time(),
                    android.text.format.DateUtils.DAY_IN_MILLIS
                )
            )
        } else {
            binding.dateView.setText(TimeslotFormatter.formatTimeslotFullDateAlt(this@CartViewHolder.context, cart.selectedTimeslot))
        }
    }

    fun bindTotal(cart: Cart) {
        binding.totalView.setText(cart.billTotal.format())
    }

    fun bindClick(cart: Cart) {
        binding.root.setOnClickListener {
            onClick(cart)
        }
    }

    private fun onClick(cart: Cart) {
        listener.onCartChanged(cart)
    }
}
