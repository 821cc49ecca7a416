/*
 * A frame layout that inflates the shopping-bags layout into itself and shows a cart's bag count
 * and bag total. Calling setup with a Cart writes the plural count text and the formatted bag
 * price into the bound views.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.domain.model.Cart

class CartSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this view as parent attaches the inflated views straight to this frame.
     */
    private val binding = ShoppingBagsBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundColor(color(R.color.default_background))
    }

    fun setup(cart: Cart) {
        setupQuantity(cart.numBags)
        setupPrice(cart.billBags.format())
    }

    private fun setupPrice(amount: String) {
        binding.priceText.text = amount
    }

    private fun setupQuantity(quantity: Int) {
        binding.quantityText.text = getQuantityString(R.plurals.store_category_toggle_text_default, quantity)
    }
}
