/*
 * Shows a placeholder with an icon, title, subtitle and up to two action buttons, inflated from a
 * generated binding into this frame. XML attributes fill them once in init, and the setup methods
 * can later replace the text, icon, visibility and click handlers from code. A click listener set
 * on the view itself goes only to the main action button, while the secondary button takes a
 * lambda through setupSecondaryAction.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.rennevio.core.R
import unnamed.ComponentEmptyStateViewBinding
import unnamed.NoValue
import unnamed.getDrawable
import unnamed.gone
import unnamed.isValidResId
import unnamed.loadImage
import unnamed.withDensitySuffix
import unnamed.runIf
import unnamed.setVisible
import unnamed.unsetId
import unnamed.visible

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentEmptyStateViewBinding

    init {
        // Inflated with attachToRoot true so the layout's views become children of this frame
        // before the attribute block writes into them.
        binding = ComponentEmptyStateViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.EmptyStateView).apply {
                val icon: Int = getResourceId(R.styleable.EmptyStateView_ev_icon, unsetId(NoValue))
                val title: String = getString(R.styleable.EmptyStateView_ev_title).orEmpty()
                val subtitle: String = getString(R.styleable.EmptyStateView_ev_subtitle).orEmpty()
                val actionVisible = getBoolean(R.styleable.EmptyStateView_ev_action_visibility, false)
                val actionText: String = getString(R.styleable.EmptyStateView_ev_action_text).orEmpty()
                val secondaryVisible =
                    getBoolean(R.styleable.EmptyStateView_ev_secondary_action_visibility, false)
                val secondaryText: String =
                    getString(R.styleable.EmptyStateView_ev_secondary_action_text).orEmpty()
                val secondaryIcon: Int =
                    getResourceId(R.styleable.EmptyStateView_ev_secondary_action_icon, unsetId(NoValue))
                // The icon is set only when isValidResId accepts the id, so a missing ev_icon
                // keeps the layout's own image.
                if (icon.isValidResId()) binding.icon.setImageResource(icon)
                binding.title.text = title
                // An empty subtitle hides its text view instead of leaving a blank gap.
                if (subtitle.isEmpty()) binding.subtitleText.gone() else binding.subtitleText.text = subtitle
                // A button is shown only when its visibility flag is true and its text is
                // non-empty; otherwise it keeps the visibility the layout gives it.
                if (actionVisible && actionText.isNotEmpty()) {
                    binding.action.visible()
                    binding.action.text = actionText
                }
                if (secondaryVisible && secondaryText.isNotEmpty()) {
                    binding.secondaryAction.apply {
                        visible()
                        text = secondaryText
                        runIf(secondaryIcon.isValidResId()) {
                            setCompoundDrawablesWithIntrinsicBounds(this.getDrawable(secondaryIcon), null, null, null)
                        }
                    }
                }
                recycle()
            }
        }
    }

    /**
     * Routes the listener to the main action button instead of the frame, so taps elsewhere on the
     * view do not reach it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.action.setOnClickListener(listener)
    }

    fun setupActionText(text: String) {
        this.binding.action.text = text
    }

    fun setupActionVisibility(visible: Boolean) {
        this.binding.action.setVisible(visible)
    }

    /**
     * Gives the icon a fixed pixel size, centered, in LinearLayout params, then loads the
     * density-suffixed URI and falls back to ic_store_brand on error.
     */
    fun setupIcon(icon: String, imageWidth: Int, imageHeight: Int) {
        with(binding.icon) {
            layoutParams = LinearLayout.LayoutParams(imageWidth, imageHeight).also {
                it.gravity = Gravity.CENTER
            }
            loadImage(
                uri = icon.withDensitySuffix(context),
                errorResId = R.drawable.ic_store_brand
            )
        }
    }

    fun setupSecondaryAction(onClick: () -> Unit) {
        this.binding.secondaryAction.setOnClickListener { onClick.invoke() }
    }

    fun setupSubtitle(text: String) {
        this.binding.subtitleText.text = text
    }

    fun setupTitle(text: String) {
        this.binding.title.text = text
    }
}
