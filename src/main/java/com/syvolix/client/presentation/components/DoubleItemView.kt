/*
 * Builds a list row with an icon, a title, a subtitle, a chip and a disabled overlay from an
 * inflated binding. The init block inflates the layout, applies the shared item style, then reads
 * the DoubleItemView XML attributes and pushes each one that is present into the child views.
 * After construction the public setters change text, colors, icon and chip one at a time.
 * setEnabled keeps the overlay in step with the enabled flag.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.syvolix.client.R
import unnamed.ComponentDoubleItemBinding
import unnamed.NoValue
import unnamed.applyItemStyle
import unnamed.getString
import unnamed.hide
import unnamed.isSet
import unnamed.setVisibleOrGone

class DoubleItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ComponentDoubleItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The two-argument inflate attaches the layout straight into this FrameLayout, so the
        // binding's views become its children.
        binding = ComponentDoubleItemBinding.inflate(inflater, this)

        this.applyItemStyle()

        // Views created in code pass null attrs, so nothing here runs and the children keep their
        // layout defaults.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DoubleItemView).also { attributes ->
                val icon: Int = attributes.getResourceId(R.styleable.DoubleItemView_icon, Int.NoValue)
                val iconColor: Int =
                    attributes.getColor(R.styleable.DoubleItemView_icon_color, Int.NoValue)
                val subIcon: Int = attributes.getColor(R.styleable.DoubleItemView_sub_icon, Int.NoValue)
                // A missing title or subtitle becomes an empty string, so both texts are always
                // overwritten when attrs are given.
                val titleText: String = attributes.getString(R.styleable.DoubleItemView_title) ?: ""
                val titleColor: Int =
                    attributes.getColor(R.styleable.DoubleItemView_title_color, Int.NoValue)
                val subtitleText: String =
                    attributes.getString(R.styleable.DoubleItemView_subtitle) ?: ""
                val subtitleColor: Int =
                    attributes.getColor(R.styleable.DoubleItemView_subtitle_color, Int.NoValue)

                if (icon.isSet()) binding.icon.setImageResource(icon)
                if (iconColor.isSet()) binding.icon.setColorFilter(iconColor)
                // Runs after the icon_color filter, so when both attributes are set this value is
                // the one left on the icon.
                if (subIcon.isSet()) binding.icon.setColorFilter(subIcon)

                binding.title.text = titleText
                binding.subtitle.text = subtitleText

                if (titleColor.isSet()) setTitleColor(titleColor)
                if (subtitleColor.isSet()) setSubtitleColor(subtitleColor)

                // The TypedArray is handed back once every value has been read, and it must not be
                // read after this call.
                attributes.recycle()
            }
        }
    }

    /**
     * The overlay is shown while the view is disabled and gone while it is enabled, and super
     * still updates the view's own enabled state.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        this.binding.disabledLayout.setVisibleOrGone(!isEnabled)
    }

    fun setTitleText(@StringRes stringRes: Int) {
        setTitleText(this.getString(stringRes))
    }

    fun setSubtitleText(@StringRes stringRes: Int) {
        setSubtitleText(this.getString(stringRes))
    }

    fun setSubtitleText(string: String) {
        this.binding.subtitle.text = string
    }

    fun setTitleText(string: String) {
        this.binding.title.text = string
    }

    /**
     * The SPANNABLE buffer type keeps the spans of the given string in the title.
     */
    fun setTitleText(spannableString: SpannableString) {
        this.binding.title.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    fun hideChipView() {
        this.binding.chipView.hide()
    }

    fun showChipView(
        @DrawableRes drawable: Int,
        @DrawableRes background: Int,
        @ColorRes tintColor: Int,
        string: String
    ) {
        this.binding.chipView.bindChip(drawable, background, tintColor, string)
    }

    fun setIcon(@DrawableRes drawableResource: Int) {
        this.binding.icon.setImageResource(drawableResource)
    }

    fun setSubtitleColor(color: Int) {
        this.binding.subtitle.setTextColor(color)
    }

    fun setTitleColor(color: Int) {
        this.binding.title.setTextColor(color)
    }

}
