/*
 * A frame layout that inflates the chip layout into itself and sets its label's icon, background,
 * text color and text in one call.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import unnamed.ComponentChipViewBinding
import unnamed.colorOf
import unnamed.drawableOf
import unnamed.refresh

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated views become this layout's children; the binding is
     * public so callers can reach them.
     */
    val binding = ComponentChipViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindChip(
        @DrawableRes iconRes: Int,
        @DrawableRes backgroundRes: Int,
        @ColorRes textColorRes: Int,
        text: String
    ) {
        setIcon(iconRes)
        setBackground(backgroundRes)
        setTextColor(textColorRes)
        setText(text)
        // Called once, after all four properties are set.
        refresh()
    }

    /**
     * This Int overload is private and sets the label's background, not this layout's.
     */
    private fun setBackground(@DrawableRes res: Int) {
        binding.label.background = drawableOf(res)
    }

    private fun setIcon(@DrawableRes res: Int) {
        // Puts the icon at the left and clears the top, right and bottom drawables; a res of 0
        // removes the icon.
        binding.label.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
    }

    private fun setTextColor(@ColorRes res: Int) {
        binding.label.setTextColor(colorOf(res))
    }

    private fun setText(text: String) {
        binding.label.text = text
    }
}
