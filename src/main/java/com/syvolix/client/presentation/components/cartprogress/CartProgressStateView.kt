/*
 * A FrameLayout that draws one step of a cart progress indicator: an icon over a background
 * layout, plus a progress bar. setState routes to one of three show methods. Each show method sets
 * the icon tint, swaps the background drawable and sets the highlight alpha, so the most recent
 * call decides the look. XML attributes are read once in init and supply the icon and a starting
 * highlight, which defaults to true.
 */
package com.syvolix.client.presentation.components.cartprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import com.syvolix.client.R.drawable
import com.syvolix.client.R.styleable
import com.rennevio.chat.ui.R
import unnamed.CartProgressStateViewBinding
import unnamed.alphaValue
import unnamed.isNotNull
import unnamed.resolveColor
import unnamed.tint

class CartProgressStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CartProgressStateViewBinding.inflate(LayoutInflater.from(context), this)

    enum class State {
        PENDING,
        CURRENT,
        DONE;

        fun isCurrent() = this == CURRENT
        fun isDone() = this == DONE
        fun isPending() = this == PENDING
    }

    init {
        if (attrs != null) {
            // Attributes are read only when the view comes from XML; a view built in code starts
            // with no icon and no alpha change until a state is set.
            val attributes = context.obtainStyledAttributes(attrs, styleable.CartProgressStateView)

            // The XML icon goes in as the image drawable, while setIcon sets the background, and
            // applyIconTint tints whichever of the two it finds.
            binding.iconImage.setImageDrawable(attributes.getDrawable(styleable.CartProgressStateView_cartStateIcon))

            val highlight = attributes.getBoolean(styleable.CartProgressStateView_cartStateHighlight, true)
            setHighlighted(highlight)

            // The TypedArray must be recycled after the last read; reading from it afterwards is
            // not allowed.
            attributes.recycle()
        }
    }

    /**
     * After this call the icon has a background, so applyIconTint tints the background instead of
     * applying a color filter to the image.
     */
    fun setIcon(drawableResId: Int) {
        binding.iconImage.setBackgroundResource(drawableResId)
    }

    fun setProgress(value: Int) {
        binding.progressBar.setProgress(value)
    }

    /**
     * All three states are covered; only CURRENT leaves the view highlighted.
     */
    fun setState(state: State) {
        when (state) {
            State.PENDING -> showPending()
            State.CURRENT -> showCurrent()
            State.DONE -> showDone()
        }
    }

    fun showCurrent() {
        applyIconTint(R.color.brand)
        binding.backgroundLayout.setBackgroundResource(drawable.cart_state_background_current)
        setHighlighted(true)
    }

    fun showDone() {
        applyIconTint(R.color.white)
        binding.backgroundLayout.setBackgroundResource(drawable.cart_state_background_done)
        setHighlighted(false)
    }

    fun showPending() {
        applyIconTint(R.color.outline)
        binding.backgroundLayout.setBackgroundResource(drawable.cart_state_background_pending)
        setHighlighted(false)
    }

    // Tints the icon's background drawable when it has one, otherwise the image itself.
    fun applyIconTint(@ColorRes colorResId: Int) =
        if (binding.iconImage.background.isNotNull) {
            // The background is checked first, so once a background exists the image's own color
            // filter is left as it was.
            binding.iconImage.background.tint(binding.iconImage.resolveColor(colorResId))
        } else {
            binding.iconImage.setColorFilter(binding.iconImage.resolveColor(colorResId))
        }

    fun setHighlighted(state: Boolean) {
        // Highlighted means fully opaque; otherwise the background and icon are drawn at 60% alpha
        // (1.0 versus 0.6).
        binding.backgroundLayout.alphaValue = if (state) 1.0f else 0.6f
        binding.iconImage.alphaValue = if (state) 1.0f else 0.6f
    }
}
