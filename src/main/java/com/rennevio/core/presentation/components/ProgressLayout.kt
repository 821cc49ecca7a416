/*
 * Wraps an inflated progress indicator and a message text in a frame. The message can be set from
 * the pl_text attribute, or from code as a string or a string resource. Visibility also drives the
 * indicator: only VISIBLE starts it, and any other value stops it.
 */
package com.rennevio.core.presentation.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.rennevio.core.R
import unnamed.LayoutProgressBinding
import unnamed.getString

/**
 * A layout component that displays a progress indicator with optional text message.
 */
class ProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutProgressBinding

    init {
        // Inflated attached to this frame before the attribute block, since setText writes into
        // the binding.
        binding = LayoutProgressBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.ProgressLayout).apply {
                val text = getString(R.styleable.ProgressLayout_pl_text)
                // A missing pl_text attribute sets an empty message rather than keeping the
                // layout's text.
                setText(text.orEmpty())
                recycle()
            }
        }
    }

    fun setText(text: String) {
        this.binding.message.text = text
    }

    fun setText(@StringRes textId: Int) {
        setText(getString(textId))
    }

    @SuppressLint("SwitchIntDef")
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        with(this.binding.progress) {
            when (visibility) { VISIBLE -> start() else -> stop() }
        }
    }
}
