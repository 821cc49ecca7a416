/*
 * Shows a coloured banner with an icon and text. All of it is set in a single setBanner call,
 * which applies the icon, background, text colour and text from resource ids and then calls
 * show(). Each call overwrites what the previous call set.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import unnamed.ComponentTimeslotsBannerBinding
import unnamed.getColor
import unnamed.getDrawable
import unnamed.show

class TimeslotsBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    val binding = ComponentTimeslotsBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setBanner(
        @DrawableRes iconResId: Int, @DrawableRes background: Int, @ColorRes color: Int, text: String
    ) {
        setIcon(iconResId)
        setBackground(background)
        setTextColor(color)
        setText(text)
        show()
    }

    /**
     * This takes a resource id and applies it to the inner body view, not to this layout. It is an
     * Int overload, separate from View.setBackground(Drawable).
     */
    private fun setBackground(@DrawableRes drawableResId: Int) {
        binding.body.background = getDrawable(drawableResId)
    }

    private fun setIcon(@DrawableRes drawableResId: Int) {
        binding.icon.setImageDrawable(getDrawable(drawableResId))
    }

    private fun setText(text: String) {
        binding.text.text = text
    }

    private fun setTextColor(@ColorRes color: Int) {
        binding.text.setTextColor(getColor(color))
    }
}
