/*
 * A CardView that inflates the coupon layout and shows a title and a summary. The text can come
 * from XML attributes, from a Coupon, or from strings or string resources.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Coupon
import unnamed.ComponentCouponViewBinding
import unnamed.stringOf

class CouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: ComponentCouponViewBinding

    init {
        binding = ComponentCouponViewBinding.inflate(LayoutInflater.from(context), this)
        // CardView adds padding for its shadow the same way on every API level.
        useCompatPadding = true

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CouponView).apply {
                // A missing attribute gives null, so the text becomes empty; index 1 is the title
                // and index 0 is the description.
                setTitle(getString(1).orEmpty())
                setDescription(getString(0).orEmpty())
                recycle()
            }
        }
    }

    /**
     * Replaces any text set earlier from XML or the setters.
     */
    fun setup(coupon: Coupon) {
        with(binding) {
            title.text = coupon.title
            summary.text = coupon.summary
        }
    }

    fun setDescription(text: String) {
        binding.summary.text = text
    }

    /**
     * The resource is resolved to a string and then handled by the String overload.
     */
    fun setDescription(@StringRes res: Int) {
        setDescription(stringOf(res))
    }

    fun setTitle(text: String) {
        binding.title.text = text
    }

    fun setTitle(@StringRes res: Int) {
        setTitle(stringOf(res))
    }
}
