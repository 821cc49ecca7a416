/*
 * Fills a receipt footer from the cart held by the bound item: payment method with the card's last
 * four digits, driver or shopper name, delivery date, product count and price, one row per
 * delivery fee, promotions, total and savings. bind calls each row binder in turn. Each binder
 * reads only the cart and writes only its own view, so their order does not change the result.
 */
package unnamed

import com.syvolix.client.R
import com.syvolix.client.domain.model.BillDelivery
import com.syvolix.client.domain.model.BillPromotions
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.hasPrice
import com.syvolix.client.domain.model.hasDriver
import com.syvolix.client.domain.model.getBillProductsPricePlusBags
import com.syvolix.client.presentation.components.receipt.ReceiptSummaryItem
import java.util.Locale

class CartSummaryViewHolder(private val viewBinding: ReceiptFooterBinding) :
    BaseItemViewHolder<ReceiptItem.ReceiptFooterWrapper>(viewBinding.root) {

    override fun bind(element: ReceiptItem.ReceiptFooterWrapper) {
        val cart: Cart = element.cart
        bindPaymentMethod(cart)
        bindDriverOrShopper(cart)
        bindDeliveryDate(cart)
        bindProducts(cart)
        bindDeliveries(cart.billDeliveries)
        bindPromotions(cart.billPromotions, cart.coupons)
        bindTotal(cart.billTotal)
        bindSavings(cart)
    }

    private fun bindPaymentMethod(cart: Cart) {
        viewBinding.paymentMethod.apply {
            title = getString(R.string.payment_method)
            // Example: paymentMethod "visa" with paymentLastFour 1234 shows "VISA •••• 1234",
            // uppercased with the device's default locale.
            text =
                "${cart.paymentMethod.uppercase(Locale.getDefault())} •••• ${cart.paymentLastFour}"
        }
    }

    private fun bindDriverOrShopper(cart: Cart) {
        viewBinding.driver.apply {
            title = getString(R.string.shopper)
            // The title is the shopper label in both cases; only the name switches to the driver's
            // when hasDriver is true.
            text = if (cart.hasDriver()) {
                cart.driver.name
            } else {
                cart.shopper.name
            }
        }
    }

    private fun bindDeliveries(deliveryBills: List<BillDelivery>) = with(viewBinding.deliveries) {
        // Clears rows left by an earlier bind, so binding this holder again does not stack
        // delivery rows.
        removeAllViews()
        deliveryBills.forEach { deliveryBill ->
            ReceiptSummaryItem(context).apply {
                title = "${deliveryBill.title} ${deliveryBill.subtitle}"
                // A zero price shows the free delivery text. A positive price is converted to the
                // bill's currency and formatted. A missing or negative price shows "--".
                text = if (deliveryBill.hasPrice() and (deliveryBill.price?.isZero).orFalse()) {
                    getString(R.string.free_delivery_text)
                } else {
                    if (deliveryBill.hasPrice() and (deliveryBill.price?.isPositive).orFalse()) {
                        deliveryBill.price.convert(deliveryBill.currency).format()
                    } else {
                        "--"
                    }
                }
            }.also(::addView)
        }
    }

    private fun bindPromotions(billPromotions: BillPromotions, coupons: List<Coupon>) = with(viewBinding.promotions) {
        // Only the first coupon is read. With no coupons, a default-constructed Coupon is checked
        // instead, and its code is added only if its bill discount is positive.
        val coupon = coupons.firstOrNull() ?: Coupon()
        val names = mutableListOf<String>().apply {
            if (coupon.billDiscount.isPositive) {
                add(coupon.code)
            }
            if (billPromotions.cashback.isPositive) {
                add(getString(R.string.cashback_reward_title))
            }
        }
        title = names.formatNames(context)
        // The total is shown negated, so a promotion total of 5 prints as -5.
        text = billPromotions.total.copy(billPromotions.total.amount.negate()).format()
        showIf(billPromotions.total.isPositive)
    }

    private fun bindProducts(cart: Cart) = with(viewBinding.products) {
        title = getString(R.string.orders_items_label)
        subtitle = getQuantityString(R.plurals.items_count, cart.numProducts)
        text = cart.getBillProductsPricePlusBags().format()
    }

    private fun bindSavings(cart: Cart) = with(viewBinding.savings) {
        // The savings row is shown only for a positive total saving and is hidden otherwise, which
        // also resets a row shown by an earlier bind.
        if (cart.totalPriceSavings.isPositive) {
            title = getString(R.string.compras_receipt_savings)
            text = cart.totalPriceSavings.format()
            show()
        } else {
            hide()
        }
    }

    private fun bindDeliveryDate(cart: Cart) {
        viewBinding.deliveryDate.text = cart.deliveredDatetime.format()
    }

    private fun bindTotal(totalPrice: Money) {
        viewBinding.total.text = totalPrice.format()
    }
}
