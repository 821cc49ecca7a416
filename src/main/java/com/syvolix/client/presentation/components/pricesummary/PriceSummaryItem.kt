/*
 * A horizontal row with title, subtitle and value texts, plus an optional tinted info icon at the
 * end of the title. init sets the orientation and padding. Then, only when XML attributes exist,
 * it applies the title, subtitle, value and info flag through the same public setters callers use.
 * Each text setter has a string-resource overload that resolves the resource and delegates to the
 * String version.
 */
package com.syvolix.client.presentation.components.pricesummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.syvolix.client.R
import unnamed.PriceSummaryItemBinding
import unnamed.getDimen
import unnamed.getString
import unnamed.resolveColor
import unnamed.setHorizontal
import unnamed.setHorizontalPadding
import unnamed.setVerticalPadding
import unnamed.tint

class PriceSummaryItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PriceSummaryItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        setHorizontal()
        // Horizontal padding uses padding_large and vertical padding uses default_padding, so
        // every row, including those built in code, gets the same spacing.
        setHorizontalPadding(getDimen(R.dimen.padding_large))
        setVerticalPadding(getDimen(R.dimen.default_padding))

        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.PriceSummaryItem)

            // A missing attribute becomes an empty string, so the matching text is cleared rather
            // than left at the layout default.
            val title = attributes.getString(R.styleable.PriceSummaryItem_priceModuleTitle).orEmpty()
            val subtitle = attributes.getString(R.styleable.PriceSummaryItem_priceModuleSubtitle).orEmpty()
            val value = attributes.getString(R.styleable.PriceSummaryItem_priceModuleValue).orEmpty()
            // The info icon is off unless the attribute is set to true.
            val hasInfo = attributes.getBoolean(R.styleable.PriceSummaryItem_priceModuleInfo, false)

            setTitle(title)
            setSubtitle(subtitle)
            setValue(value)
            setInfoState(hasInfo)

            attributes.recycle()
        }
    }

    fun setInfoState(visible: Boolean) {
        // The info drawable is tinted grey_500. When visible is false, or the drawable cannot be
        // loaded, image is null and any end icon is removed.
        val image = if (visible) ContextCompat.getDrawable(context, R.drawable.ic_info_blue)?.tint(resolveColor(R.color.grey_500)) else null
        // The third argument is the right-hand slot, so the icon sits after the title text at its
        // intrinsic size.
        binding.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, image, null)
    }

    fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    fun setSubtitle(@StringRes stringResId: Int) {
        setSubtitle(getString(stringResId))
    }

    fun setTitle(text: String) {
        binding.titleView.text = text
    }

    fun setTitle(@StringRes stringResId: Int) {
        setTitle(getString(stringResId))
    }

    fun setValue(value: String) {
        binding.valueView.text = value
    }

    fun setValue(@StringRes stringResId: Int) {
        setValue(getString(stringResId))
    }

    /**
     * The color resource is resolved to a color int before it is applied; a raw color int passed
     * here would be treated as a resource id.
     */
    fun setValueTextColor(@ColorRes color: Int) {
        binding.valueView.setTextColor(resolveColor(color))
    }
}
