/*
 * Wraps a cart summary layout as a progress button that switches between an action area and a
 * progress view, and shows a product count and a price on the action area. The base ProgressButton
 * gets the inflated binding through inflateBinding, and the action and progress getters read their
 * views from that binding.
 */
package com.syvolix.client.presentation.components.progressbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import unnamed.CartSummaryProgressButtonBinding
import unnamed.Money
import unnamed.ProgressButton
import unnamed.hide
import unnamed.show

class CartSummaryProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressButton<CartSummaryProgressButtonBinding>(context, attrs, defStyleAttr) {

    override val action: Button
        get() = binding.actionButton

    override val progress: View
        get() = binding.progressView.rootLayout

    /**
     * The idle state shows the whole action layout, not only the button, and hides the progress
     * root.
     */
    override fun showIdleState() {
        binding.actionLayout.show()
        binding.progressView.rootLayout.hide()
    }

    override fun showProgressState() {
        binding.actionLayout.hide()
        binding.progressView.rootLayout.show()
    }

    override fun inflateBinding(): CartSummaryProgressButtonBinding {
        return CartSummaryProgressButtonBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The count is written as plain decimal text, so 3 becomes "3", and the label is shown on
     * every call.
     */
    fun setProductsCount(value: Int) {
        binding.productsCountText.text = "$value"
        binding.productsCountText.show()
    }

    fun setProductsPrice(money: Money) {
        binding.productsPriceText.text = money.formatted()
        binding.productsPriceText.show()
    }

}
