/*
 * A composite list row built from an inflated binding with an icon, a title, a chevron and a
 * divider, all configured from XML attributes in init and changeable later through setters. The
 * icon methods work together through iconTintColor: once it is set, every icon passed in through
 * setIcon is tinted, and setIconTint retints the icon already shown. setEnabled swaps the
 * background between the default colour and transparent.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rennevio.core.R
import unnamed.ComponentSimpleItemBinding
import unnamed.NotSet
import unnamed.colorOf
import unnamed.drawableOf
import unnamed.isSet
import unnamed.setVisible
import unnamed.setupView
import unnamed.tint

class SimpleItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    // Inflated with this as the parent, so the row's child views are added directly under this
    // FrameLayout.
    private val binding: ComponentSimpleItemBinding =
        ComponentSimpleItemBinding.inflate(LayoutInflater.from(context), this)

    // Resolved colour value, not a resource id; while it fails isSet(), icons are shown untinted.
    var iconTintColor = NotSet.value

    init {
        setupView()
        // Applied first so a row without attributes still gets a background; for XML rows, the
        // enabled and background attributes below can replace it.
        setBackgroundColor(colorOf(R.color.default_background))

        if (attrs != null) {
            val styleable  = R.styleable.SimpleItemView
            val attributes = context.obtainStyledAttributes(attrs, styleable)

            val iconResId         = attributes.getResourceId(R.styleable.SimpleItemView_si_icon,             NotSet.value)
            val textColor         = attributes.getColor(R.styleable.SimpleItemView_si_text_color,            NotSet.value)
            val backgroundColor   = attributes.getColor(R.styleable.SimpleItemView_si_background_color,      NotSet.value)
            // Read before setIcon runs at the end of this block so that an icon from XML is tinted
            // on its first display.
            iconTintColor         = attributes.getColor(R.styleable.SimpleItemView_si_icon_tint,             NotSet.value)
            val textString        = attributes.getString(R.styleable.SimpleItemView_si_text)
            val titleStyleAttr    = attributes.getBoolean(R.styleable.SimpleItemView_si_header, false)
            val textStyleAttr     = attributes.getInt(R.styleable.SimpleItemView_si_text_style, 0)
            val chevronVisibility = attributes.getBoolean(R.styleable.SimpleItemView_si_chevron, false)
            val dividerVisibility = attributes.getBoolean(R.styleable.SimpleItemView_si_divider, false)
            val enabledAttr       = attributes.getBoolean(R.styleable.SimpleItemView_si_enabled, true)

            // A missing si_text gives an empty title rather than keeping any text from the layout.
            binding.titleText.text = textString ?: ""
            binding.titleText.setTextAppearance(
                if (titleStyleAttr) R.style.LolaTheme_Text_Subhead_Light_Darker
                else R.style.LolaTheme_Text_Light_SemiDarker
            )

            // Only a value of 1 makes the title bold; 0, the default, and any other value give
            // normal weight.
            setTextStyle(textStyleAttr)
            binding.dividerView.setVisible(dividerVisibility)
            binding.chevronView.setVisible(chevronVisibility)
            // Calls the override below, which resets the background, so it must come before the
            // custom background colour is applied.
            isEnabled = enabledAttr

            if (iconResId.isSet()) setIcon(iconResId)
            // Comes after setTextAppearance, so an explicit text colour wins over the colour from
            // the appearance style.
            if (textColor.isSet()) binding.titleText.setTextColor(textColor)
            if (backgroundColor.isSet()) setBackgroundColor(backgroundColor)

            // Every value is read before the TypedArray is recycled, and nothing reads from it
            // afterwards.
            attributes.recycle()
        }
    }

    private fun setTextStyle(titleStyleParam: Int) {
        // Keeps the current typeface family and changes only its weight.
        binding.titleText.setTypeface(binding.titleText.typeface, if (titleStyleParam == 1) Typeface.BOLD else Typeface.NORMAL)
    }

    // Resolves the colour resource, stores it for later setIcon calls and retints any drawable
    // already shown; the result is null when the icon view has no drawable.
    fun setIconTint(@ColorRes colorResId: Int): Unit? =
        binding.iconView.run {
            iconTintColor = colorOf(colorResId)
            this.drawable?.let {
                setImageDrawable(
                    it.tint(iconTintColor)
                )
            }
        }

    // Changing the enabled state replaces any background colour set earlier, including
    // si_background_color, with the default or transparent colour.
    override fun setEnabled(state: Boolean) {
        if (state) {
            super.setEnabled(true)
            setBackgroundColor(colorOf(R.color.default_background))
        } else {
            super.setEnabled(false)
            setBackgroundColor(colorOf(R.color.transparent))
        }
    }

    fun setIcon(@DrawableRes drawableResId: Int) {
        // A tinted icon is loaded as a Drawable so that it goes through the tinting overload;
        // otherwise the resource is set directly.
        if (iconTintColor.isSet()) {
            setIcon(drawableOf(drawableResId))
        } else {
            binding.iconView.setImageResource(drawableResId)
        }
    }

    fun setText(@StringRes stringResId: Int) {
        binding.titleText.setText(stringResId)
    }

    fun setText(message: CharSequence) {
        binding.titleText.text = message
    }

    // A null drawable clears the icon; when a tint is set, a non-null drawable is shown tinted.
    fun setIcon(drawable: Drawable?) {
        binding.iconView.apply { setImageDrawable(
            if (iconTintColor.isSet()) drawable?.tint(iconTintColor) else drawable
        ) }
    }

    // Images set directly on this view bypass iconTintColor.
    fun getIconView(): ImageView = binding.iconView

    fun getTextView(): TextView = binding.titleText

    fun setChevronVisibility(newState: Boolean) {
        binding.chevronView.setVisible(newState)
    }

    fun setDividerVisibility(newState: Boolean) {
        binding.dividerView.setVisible(newState)
    }

}
