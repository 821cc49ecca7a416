/*
 * A selectable option row with a title, an optional explanation and a status image marking
 * selection. The init block inflates the layout and applies the item style. When XML attrs are
 * present, it then sets the title, explanation and selection from the OptionView attributes
 * through the same public setters that callers use afterwards.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.syvolix.client.R
import unnamed.ComponentOptionViewBinding
import unnamed.applyItemStyle
import unnamed.getString
import unnamed.setVisibleOrGone
import unnamed.setVisibleOrInvisible

class OptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ComponentOptionViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = ComponentOptionViewBinding.inflate(inflater, this)

        this.applyItemStyle()

        // Views built in code skip this block, so title, explanation and status image keep their
        // layout defaults until a setter is called.
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.OptionView).also { attributes ->
                setTitle(attributes.getString(R.styleable.OptionView_titleText) ?: "")
                // A missing explanation attribute becomes an empty string, which hides the
                // explanation view.
                setExplanation(attributes.getString(R.styleable.OptionView_explanationText) ?: "")
                // Defaults to false when the attribute is absent.
                setSelected(attributes.getBoolean(R.styleable.OptionView_isSelected, false))
                attributes.recycle()
            }
        }
    }

    fun setTitle(@StringRes stringRes: Int) {
        setTitle(this.getString(stringRes))
    }

    fun setExplanation(@StringRes stringRes: Int) {
        setExplanation(this.getString(stringRes))
    }

    fun setExplanation(string: String) {
        this.binding.explanationView.apply {
            text = string
            // An empty string hides the view, whereas setTitle leaves the title visible even when
            // empty.
            setVisibleOrGone(string.isNotEmpty())
        }
    }

    fun setTitle(string: String) {
        this.binding.titleView.text = string
    }

    // Only toggles the status image; the view's own selected state is left unchanged
    override fun setSelected(isSelected: Boolean) {
        this.binding.statusImage.setVisibleOrInvisible(isSelected, false)
    }

}
