/*
 * Renders one cart product as a list row: setup(ProductInCart) fills the incident strip, name,
 * picture, unit-price line, prices and replacement note, then switches the row to price mode. The
 * row toggles between a price area and an action area holding a button, which callers reach
 * through action and relabel with setActionText. The login state from the injected preferences is
 * read on each setup to decide whether adults-only pictures are blurred. Call showActionMode after
 * setup, because every setup ends by returning to price mode.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syvolix.client.R
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.Promotion
import com.syvolix.client.domain.model.hasDiscountApplied
import com.syvolix.client.domain.model.isAdultsOnly
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppPreferences
import unnamed.ItemShoppingProductListBinding
import unnamed.QuantityFormatter
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getString
import unnamed.hide
import unnamed.loadBlurredImage
import unnamed.setVertical
import unnamed.setVisible
import unnamed.setVisibleOrInvisible
import unnamed.show
import unnamed.strikeThrough
import unnamed.tint
import unnamed.unhandledCase

class ProductItemListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), KoinComponent {

    /**
     * Resolved through Koin on first access rather than at construction, since inject() is lazy;
     * only setupPicture reads it.
     */
    private val preferences: AppPreferences by inject()
    /**
     * Inflated with this view as parent during construction, so every child view used below exists
     * before init and before any setup call.
     */
    private val binding = ItemShoppingProductListBinding.inflate(LayoutInflater.from(context), this)

    init {
        setVertical()
        setBackgroundResource(R.color.white)
        // A row made in code spans its list; a layout that declares the view sets its own size.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Lets callers attach click handling to the action area's button; showActionMode shows that
     * area, while showPriceMode and hideAction hide it.
     */
    val action: Button get() = binding.actionButton

    fun hideAction() {
        binding.actionLayout.hide()
    }

    fun showActionMode() {
        binding.priceLayout.hide()
        binding.actionLayout.show()
    }

    fun showPriceMode() {
        binding.priceLayout.show()
        binding.actionLayout.hide()
    }

    /**
     * Both views need the flag and hasIncidents to be true, so passing false hides them even for
     * an item with incidents. Call this after setup, because setup sets both views again.
     */
    fun setIncidentsVisible(productInCart: ProductInCart, shouldShowIncidents: Boolean) {
        binding.infoLayout.setVisible(shouldShowIncidents and productInCart.hasIncidents)
        binding.statusView.setVisible(shouldShowIncidents and productInCart.hasIncidents)
    }

    fun setActionText(text: String) {
        binding.actionButton.text = text
    }

    /**
     * Each helper writes its own views, so their order is free; the final showPriceMode clears any
     * action mode left from an earlier bind of a reused row.
     */
    fun setup(productInCart: ProductInCart) {
        val product = productInCart.product

        setupIncident(productInCart)
        setupName(productInCart)
        setupPicture(product)
        setQuantityText(productInCart, product)
        setupPrice(productInCart)
        setupReplacement(productInCart)

        // Every bind starts in price mode.
        showPriceMode()
    }

    /**
     * Shows or hides the incident views from hasIncidents, then styles the status bar, icon and
     * text from the first incident id only; later ids are ignored.
     */
    private fun setupIncident(productInCart: ProductInCart) {
        fun setTextAndColor(@StringRes stringId: Int, @ColorRes colorId: Int) = binding.incidentText.run {
            text = getString(stringId)
            setTextColor(getColor(colorId))
        }

        fun setIconWithTint(@DrawableRes iconId: Int, @ColorRes colorId: Int) {
            binding.incidentIcon.setImageDrawable(
                getDrawable(iconId)?.run { tint(getColor(colorId)) }
            )
        }

        fun setStatusColor(@ColorRes colorId: Int) {
            binding.statusView.setBackgroundColor(getColor(colorId))
        }

        binding.statusView.setVisibleOrInvisible(productInCart.hasIncidents, false)
        binding.infoLayout.setVisible(productInCart.hasIncidents)

        // Each id from 0 to 5 uses one color for the bar, the icon tint and the text. An empty id
        // list yields null here and takes the else branch into unhandledCase, and this when runs
        // even when hasIncidents is false.
        when (productInCart.incidents.incidentIds.firstOrNull()) {
            0 -> {
                setStatusColor(R.color.product_status_no_stock)
                setIconWithTint(R.drawable.ico_status_no_stock, R.color.product_status_no_stock)
                setTextAndColor(R.string.online_status_no_stock, R.color.product_status_no_stock)
            }
            1 -> {
                setStatusColor(R.color.product_status_addition_of_stock)
                setIconWithTint(R.drawable.ico_status_addition_of_stock, R.color.product_status_addition_of_stock)
                setTextAndColor(R.string.online_status_addition_of_stock, R.color.product_status_addition_of_stock)
            }
            2 -> {
                setStatusColor(R.color.product_status_not_on_list)
                setIconWithTint(R.drawable.ico_status_not_on_list, R.color.product_status_not_on_list)
                setTextAndColor(R.string.online_status_not_on_list, R.color.product_status_not_on_list)
            }
            3 -> {
                setStatusColor(R.color.product_status_universes_missed)
                setIconWithTint(R.drawable.ico_status_universes_missed, R.color.product_status_universes_missed)
                setTextAndColor(R.string.online_status_universes_missed, R.color.product_status_universes_missed)
            }
            4 -> {
                setStatusColor(R.color.product_status_electronic_rebate)
                setIconWithTint(R.drawable.ico_status_electronic_rebate, R.color.product_status_electronic_rebate)
                setTextAndColor(R.string.online_status_electronic_rebate, R.color.product_status_electronic_rebate)
            }
            5 -> {
                setStatusColor(R.color.product_status_basket_suggestion)
                setIconWithTint(R.drawable.ico_status_basket_suggestion, R.color.product_status_basket_suggestion)
                setTextAndColor(R.string.online_status_basket_suggestion, R.color.product_status_basket_suggestion)
            }
            else -> unhandledCase()
        }
    }

    /**
     * Uses the same not-included test that greys the total price and lets the replacement note
     * show.
     */
    private fun setupName(productInCart: ProductInCart) = binding.nameText.run {
        text = productInCart.product.name
        strikeThrough = productInCart.isNotIncluded()
    }

    private fun setupPrice(productInCart: ProductInCart) {
        // Only the first promotion counts; with none, a default Promotion() is passed so both
        // price helpers get a non-null value.
        val promotion = productInCart.product.promotions.firstOrNull() ?: Promotion()

        setupCurrentTotalPrice(productInCart, promotion)
        setupPreviousTotalPrice(productInCart, promotion)
    }

    /***
     * Shows the total price, in the promotion's highlight color when a discount of that promotion is applied.
     */
    private fun setupCurrentTotalPrice(productInCart: ProductInCart, promotion: Promotion) = with(
        binding.priceText
    ) {
        text = productInCart.totalPrice.formatted
        setTextColor(
            when {
                // Highlighting needs all three: a valid promotion, a type that is a percentage
                // discount, price drop or bundle, and a discount applied to the item. A valid
                // cashback promotion with a discount applied fails the type test and gets the
                // default or disabled color.
                promotion.isValid and
                        (promotion.type.isPercentageDiscount() or
                                promotion.type.isPriceDrop() or promotion.type.isBundle()) and
                        productInCart.hasDiscountApplied() ->
                    promotion.highlightedInfo.titleColor

                else -> getColor(
                    if (productInCart.isNotIncluded()) R.color.text_disabled
                    else R.color.text_default
                )
            }
        )
    }

    /***
     * Shows the struck-through max price when it is above the total price,
     * otherwise the previous total price when a non-cashback discount is applied,
     * otherwise hides the view.
     */
    private fun setupPreviousTotalPrice(productInCart: ProductInCart, promotion: Promotion) = with(
        binding.previousPriceText
    ) {
        when {
            // This branch wins even without a promotion: a max of 5.00 against a total of 4.00
            // shows 5.00 struck through. The promotion branch is reached only when the max is at
            // or below the total.
            productInCart.maxPrice.amount > productInCart.totalPrice.amount -> {
                text = productInCart.maxPrice.formatted
                strikeThrough = true
                show()
            }
            // Here the struck value is previousTotalPrice, not maxPrice, and cashback promotions
            // never reach this branch.
            promotion.isValid and !promotion.type.isCashback() and
                    productInCart.hasDiscountApplied() -> {
                text = productInCart.previousTotalPrice.formatted
                strikeThrough = true
                show()
            }
            else -> hide()
        }
    }

    /**
     * Visibility follows the text, so an empty replacement string keeps the view hidden even for
     * replaced or not-included items.
     */
    private fun setupReplacement(productInCart: ProductInCart) = binding.replacementText.run {
        text = if (productInCart.isReplaced() || productInCart.isNotIncluded())
            productInCart.replacement else ""
        setVisible(text.isNotEmpty())
    }

    /**
     * Public so callers can refresh the quantity line alone; setup passes productInCart.product as
     * product. It hides in exactly the cases where setupReplacement may show its note.
     */
    fun setQuantityText(productInCart: ProductInCart, product: Product) = with(binding.quantityText) {
        if (productInCart.isReplaced() || productInCart.isNotIncluded()) hide()
        else {
            // The abbreviation uses the total amount while the label uses one measure: quantity 3
            // with measure 2 gives the abbreviation for 6, then "x", the unit price, "/" and the
            // label for 2.
            val unitAbbreviation = QuantityFormatter.getUnitAbbreviation(
                context,
                product.unitOfMeasure,
                productInCart.quantity * product.measure
            )
            val unitLabel = QuantityFormatter.getUnitLabel(context, product.unitOfMeasure, product.measure)
            val newText = "$unitAbbreviation x ${productInCart.price.formatted} / $unitLabel"
            text = newText
            show()
        }
    }

    /**
     * Adults-only pictures are blurred until a user has signed in (preferences.isLoggedIn()).
     */
    private fun setupPicture(product: Product) = binding.pictureImage.run {
        loadBlurredImage(
            uri = product.smallPicture,
            placeholderResId = R.drawable.ico_syvolix_rounded_gray,
            shouldBeBlurred = product.isAdultsOnly() and !preferences.isLoggedIn()
        )
    }
}
