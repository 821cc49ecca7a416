/*
 * A card row with an icon, a title, a subtitle and an arrow. It hands each view from its inflated
 * binding to the base TextItemView through overridden getters.
 */
package com.syvolix.client.presentation.components.textcarditemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import unnamed.DoubleTitleTextItemForCardViewBinding
import unnamed.TextItemView

class DoubleTitleTextItemForCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextItemView<DoubleTitleTextItemForCardViewBinding>(context, attrs, defStyleAttr) {

    /**
     * Each getter reads binding at every access instead of storing the view in a field during
     * construction.
     */
    override val arrow: ImageView
        get() = binding.arrowImage

    override val icon: ImageView
        get() = binding.iconImage

    override val subtitle: TextView
        get() = binding.subtitleText

    override val title: TextView
        get() = binding.titleText

    override fun inflateBinding(): DoubleTitleTextItemForCardViewBinding {
        // With attachToParent set to true, the layout's views go inside this view.
        return DoubleTitleTextItemForCardViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
