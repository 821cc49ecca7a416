/*
 * Fills a vertical price breakdown for an Order or a Cart: a products row, one row per delivery
 * bill, a discounts row, a total, a savings row and a footer. Both setup overloads run the same
 * row builders and differ in where counts, prices and paid state come from. Delivery rows are
 * rebuilt on every call, while the other rows are bound views that are overwritten. setupDiscounts
 * and setFooterStatus set their own visibility, so calling them after setModuleVisible overrides
 * that choice.
 */
package com.syvolix.client.presentation.components.pricesummary

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.syvolix.client.R
import com.syvolix.client.domain.model.BillDelivery
import com.syvolix.client.domain.model.BillPromotions
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Cart.CartStatus
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.getBillProductsPricePlusBags
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.hasExtraInfo
import com.syvolix.client.domain.model.hasPrice
import com.syvolix.client.domain.model.isPaid
import com.syvolix.client.domain.model.isSameDayExtraFee
import unnamed.AppPreferences
import unnamed.BillPromotionsDialog
import unnamed.DialogFactory
import unnamed.Money
import unnamed.PriceSummaryViewBinding
import unnamed.convert
import unnamed.formatNames
import unnamed.getQuantityString
import unnamed.getString
import unnamed.hide
import unnamed.isPositive
import unnamed.isPresent
import unnamed.orFalse
import unnamed.orZero
import unnamed.setVertical
import unnamed.setVisible
import unnamed.show
import unnamed.showOnUiThread
import unnamed.toMoney

class PriceSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PriceSummaryViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created lazily, so preferences are first read when setup(Order) or setup(Cart) runs.
     */
    private val preferences by lazy { AppPreferences(context) }

    enum class Module {
        PRODUCTS,
        DELIVERY,
        DISCOUNTS,
        TOTAL,
        FOOTER
    }

    init {
        setVertical()
    }

    fun setModuleVisible(module: Module, visible: Boolean) {
        when (module) {
            Module.PRODUCTS -> binding.productsPrice.setVisible(visible)
            Module.DELIVERY -> binding.deliveryBillsLayout.setVisible(visible)
            Module.DISCOUNTS -> binding.discountsView.setVisible(visible)
            Module.TOTAL -> binding.totalPriceLayout.setVisible(visible)
            Module.FOOTER -> binding.footerText.setVisible(visible)
        }
    }

    /**
     * Entries are applied in map order; modules missing from the map keep their current
     * visibility.
     */
    fun setModulesVisibility(modules: Map<Module, Boolean>) {
        modules.forEach {
            setModuleVisible(it.key, it.value)
        }
    }

    /**
     * Paid state and the matching cart are looked up with preferences.marketId. Only this overload
     * fills the savings row.
     */
    fun setup(order: Order) {
        // serviceFee is shown as a percentage in the products subtitle only when an express
        // delivery bill exists.
        setupProducts(order.numProductsInCarts, order.productsPrice, order.billDeliveries, order.serviceFee)
        setupDelivery(order.billDeliveries)
        setupDiscounts(order.billPromotions, order.coupons)
        setupTotal(order.isPaid(preferences.marketId), order.totalPrice)
        setupSavings(order)

        // preferences.city is passed as the footer's email argument, so a delivered footer appears
        // only when that value is non-empty.
        setFooterStatus(order.getCartByCompanyId(preferences.marketId).status, preferences.city)
    }

    fun setup(cart: Cart) {
        setupProducts(cart.numProducts, cart.getBillProductsPricePlusBags(), cart.billDeliveries, cart.serviceFee)
        setupDelivery(cart.billDeliveries)
        setupDiscounts(cart.billPromotions, cart.coupons)
        // A Cart carries its own paid flag, whereas an Order's paid state is looked up per market.
        setupTotal(cart.paid, cart.billTotal)

        setFooterStatus(cart.status, preferences.city)
    }

    fun setupProducts(productsCount: Int, productsPrice: Money, billDeliveries: List<BillDelivery>, expressServiceFee: Float) {
        val priceItem = binding.productsPrice
        // Only the first same-day extra-fee bill counts; its price is folded into this row rather
        // than shown as a delivery row.
        val express = billDeliveries.firstOrNull { it.isSameDayExtraFee }
        val expressInfo = express?.let {
            // The fee is truncated to an int before formatting, so a fee of 7.9 is shown as 7.
            val serviceFee = priceItem.getString(R.string.service_fee).format(expressServiceFee.toInt())
            " + $serviceFee%"
        }.orEmpty()
        val expressPrice = express?.price?.amount

        // With no express bill, orZero adds nothing. Otherwise, for example, products at 20.00 and
        // an express bill at 3.50 show 23.50. The result keeps productsPrice's currency.
        val price = productsPrice.amount.add(expressPrice.orZero()).toMoney(productsPrice.currency)
        // When expressInfo is empty, the subtitle keeps a trailing space after the product count.
        priceItem.setSubtitle("${priceItem.getQuantityString(R.plurals.productPlural, productsCount)} $expressInfo")
        priceItem.setValue(price.format())

        // The help dialog is attached whether or not an express bill exists.
        priceItem.setOnClickListener { showHelpDialog(priceItem, it) }
    }

    private fun setupDelivery(deliveryBills: List<BillDelivery>) {
        // Clearing first keeps repeated setup calls from stacking duplicate rows.
        binding.deliveryBillsLayout.removeAllViews()

        // Express bills are skipped because setupProducts already adds them to the products price.
        val deliveryBillsWithoutExpress = deliveryBills.filter { !it.isSameDayExtraFee }
        deliveryBillsWithoutExpress.forEach {
            val deliveryPriceView = PriceSummaryItem(binding.deliveryBillsLayout.context).apply {
                setTitle(it.title)
                setSubtitle(it.subtitle)

                // The negative check runs first. A price with amount -1 shows the unavailable
                // text; a price that passes isPresent is converted to the bill's currency and
                // formatted; anything else shows "--".
                val deliveryPrice = when {
                    it.hasPrice() && it.price?.amount?.signum() == -1 -> getString(R.string.billDeliveryUnavailable)
                    it.hasPrice() && it.price?.isPresent().orFalse() -> it.price.convert(it.currency).format()
                    else -> "--"
                }

                setValue(deliveryPrice)

                // Rows without extra info get no icon and no click listener.
                if (it.hasExtraInfo()) {
                    setInfoState(true)
                    setOnClickListener { view -> showDeliveryInfo(this, it, view) }
                }
            }

            binding.deliveryBillsLayout.addView(deliveryPriceView)
        }
    }

    fun setupDiscounts(billPromotions: BillPromotions, coupons: List<Coupon>) {
        val discountsView = binding.discountsView

        // Only the first coupon is used. With no coupons, a default Coupon stands in, so the
        // dialog always receives one.
        val coupon = coupons.firstOrNull() ?: Coupon()
        val discountNames = mutableListOf<String>()
        // The subtitle lists the coupon code when that coupon has a bill discount, and the
        // cashback label when cashback is present; formatNames joins them.
        if (coupon.billDiscount.isPresent()) discountNames.add(coupon.code)
        if (billPromotions.cashback.isPresent()) discountNames.add(discountsView.getString(R.string.cashback))

        discountsView.setSubtitle(discountNames.formatNames(discountsView.context))

        // The total is negated for display, so a 5.00 promotion total is formatted from -5.00, in
        // the positive color.
        val discount = billPromotions.total.copy(amount = billPromotions.total.amount.negate())
        discountsView.setValue(discount.format())
        discountsView.setValueTextColor(R.color.positiveColor)

        discountsView.setOnClickListener {
            showPromotionsDialog(discountsView, billPromotions, coupon, it)
        }

        // The row is hidden when the promotion total is not present, whatever setModuleVisible set
        // earlier.
        discountsView.setVisible(billPromotions.total.isPresent())
    }

    fun setupTotal(isPaid: Boolean, totalPrice: Money) {
        // A paid order or cart is labelled total; otherwise the label reads amount to pay.
        binding.totalLabel.setText(getString(if (isPaid) R.string.total else R.string.amountToPay))
        binding.totalValue.setText(totalPrice.format())
    }

    private fun setupSavings(order: Order) {
        // The savings row is hidden when there are no savings; setup(Cart) never touches it, so it
        // keeps whatever state it had before.
        if (order.totalPriceSavings.isPresent()) {
            binding.totalSavingsValue.setText(order.totalPriceSavings.format())
            binding.totalSavingsLayout.show()
        } else {
            binding.totalSavingsLayout.hide()
        }
    }

    fun setFooterStatus(cartStatus: CartStatus, email: String) {
        val footer = binding.footerText
        // In-progress statuses show the budget footer, DELIVERED shows the footprint text, and
        // every other status hides the footer.
        when (cartStatus) {
            CartStatus.ASSIGNED,
            CartStatus.SHOPPING,
            CartStatus.DELIVERING -> {
                footer.setText(footer.getString(R.string.itemsBudgetFooter))
                footer.show()
            }
            CartStatus.DELIVERED -> {
                if (email.isNotEmpty()) {
                    // The email value is inserted into the footprintCO2 format string.
                    val text = String.format(footer.getString(R.string.footprintCO2), email)
                    footer.show()
                    footer.setText(text)
                } else {
                    footer.hide()
                }
            }
            else -> footer.hide()
        }
    }

    private fun showDeliveryInfo(parent: PriceSummaryItem, billDelivery: BillDelivery, view: View) {
        // The dialog has an empty title and the bill's extraInfo as its body.
        DialogFactory.create(parent.context, "", billDelivery.extraInfo).showOnUiThread(parent.context as Activity)
    }

    private fun showHelpDialog(parent: PriceSummaryItem, view: View) {
        val expressServiceInfo = parent.getString(R.string.express_products_service_info)
        val dialog = DialogFactory.create(parent.context, "", expressServiceInfo)
        // The dialog shows the fixed express-service explanation with an empty title.
        dialog.showOnUiThread(parent.context as? Activity)
    }

    private fun showPromotionsDialog(parent: PriceSummaryItem, billPromotions: BillPromotions, coupon: Coupon, view: View) {
        // The dialog receives the same coupon chosen in setupDiscounts, including the default one
        // when the coupon list was empty.
        BillPromotionsDialog.create(parent.context, billPromotions, coupon).showOnUiThread(parent.context as Activity)
    }
}
