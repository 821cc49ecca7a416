/*
 * Renders one company row: icon, name, an optional next-timeslot label, selection state, a
 * wrapping row of badges and a cart-count checkbox. The first setup fills everything from a
 * Company and rebuilds the badge area on each call, while the second setup only updates the
 * checkbox count. Selection and clicks are routed to inner child views rather than handled by this
 * frame.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syvolix.client.domain.model.Badge
import com.syvolix.client.domain.model.Company
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class CompanyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: CompanyItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CompanyItemBinding.inflate(inflater, this, true)
        setPaddingAll(dimen(R.dimen.padding_small))
    }

    public override fun setSelected(selected: Boolean) {
        binding.selectView.isSelected = selected
    }

    fun setup(company: Company) {
        binding.iconImage.loadImage(company.companyIconUrl(context), placeholderResId = R.drawable.vector_company)
        binding.nameView.text = company.name

        binding.nextTimeslotView.apply {
            text = company.nextTimeslotLabel
            visibleIf(company.nextTimeslotLabel.isNotEmpty())
        }

        // Goes through the overridden setSelected, so only selectView changes state, not this
        // frame.
        isSelected = company.selected

        // Clears badges from a previous setup call so that reused rows do not accumulate them.
        binding.badgesContainer.removeAllViews()

        if (company.badges.isNotEmpty()) {
            val flexboxLayout = FlexboxLayout(context).apply {
                flexWrap = FlexWrap.WRAP
            }
            binding.badgesContainer.addView(flexboxLayout)

            // Invalid badges are skipped; if none are valid, the empty flexbox stays in the
            // container.
            company.badges.filter(Badge::isValid).forEach { badge ->
                flexboxLayout.addView(
                    BadgeView(context).apply {
                        setup(badge)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                0, dimen(R.dimen.margin_small), 0, 0
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Does not call super, so the frame itself gets no listener; only the checkbox and selectView
     * respond to taps.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.run {
            checkBox.setOnClickListener(listener)
            selectView.setOnClickListener(listener)
        }
    }

    fun setup(numProductsInCart: Int) {
        binding.checkBox.apply {
            text = numProductsInCart.toString()
            visibleIf(numProductsInCart.isPositive())
        }
    }

}
