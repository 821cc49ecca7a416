/*
 * Shows one ProductIncident as a card. init inflates the binding into this frame and applies
 * padding, then setup fills the title and its colour, sets the background and copies the selected
 * flag onto the card. Click listeners go to the card rather than the frame.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.syvolix.client.domain.model.ProductIncident

class ProductIncidentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProductIncidentBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ProductIncidentBinding.inflate(inflater, this)
        applyPadding(
            left = resolveDimen(R.dimen.padding_small),
            right = resolveDimen(R.dimen.padding_small),
            bottom = resolveDimen(R.dimen.padding_large)
        )
    }

    private fun setupTitle(productIncident: ProductIncident) {
        with(binding.title) {
            text = productIncident.title
            // Selected incidents get darkBlue text; all others get primaryColor.
            setTextColor(
                resolveColor(if (productIncident.selected) R.color.darkBlue else R.color.primaryColor)
            )
        }
    }

    fun setup(productIncident: ProductIncident) {
        setupTitle(productIncident)
        applyCardBackground()
        // Setting isSelected on the card changes the state that a state-list background drawable
        // reacts to.
        binding.card.isSelected = productIncident.selected
    }

    fun applyCardBackground() {
        binding.card.setBackgroundResource(R.drawable.rating_badge_warning_selector)
    }

    /**
     * Attaching the listener to the card means the frame's padding around it does not respond to
     * taps.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.card.setOnClickListener(listener)
    }
}
