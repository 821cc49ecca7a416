/*
 * A card row with only an icon and a title. Subtitle and arrow are overridden as null, so the base
 * TextItemView gets no views for them. Icon and title are read from the inflated binding.
 */
package com.syvolix.client.presentation.components.textcarditemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import unnamed.SimpleTextItemForCardViewBinding
import unnamed.TextItemView

class SimpleTextItemForCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextItemView<SimpleTextItemForCardViewBinding>(context, attrs, defStyleAttr) {

    // This layout has no subtitle and no arrow.
    override val subtitle: TextView? = null

    override val arrow: ImageView? = null

    /**
     * Getters read binding on each access. The null overrides are plain stored values that need no
     * binding.
     */
    override val icon: ImageView
        get() = binding.iconImage

    override val title: TextView
        get() = binding.titleText

    override fun inflateBinding(): SimpleTextItemForCardViewBinding {
        return SimpleTextItemForCardViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
