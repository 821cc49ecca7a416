/*
 * A title-only card row. Icon and title come from its binding, while subtitle and arrow are
 * overridden as null, so the base TextItemView receives no views for them.
 */
package com.syvolix.client.presentation.components.textcarditemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import unnamed.TextItemView
import unnamed.TitleTextItemForCardViewBinding

class TitleTextItemForCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextItemView<TitleTextItemForCardViewBinding>(context, attrs, defStyleAttr) {

    // This layout has no subtitle and no arrow.
    override val subtitle: TextView? = null

    override val arrow: ImageView? = null

    /**
     * Read from binding at each access instead of being stored in a field during construction.
     */
    override val icon: ImageView
        get() = binding.iconImage

    override val title: TextView
        get() = binding.titleText

    /**
     * Inflates with attachToParent true, which puts the layout's views inside this view.
     */
    override fun inflateBinding(): TitleTextItemForCardViewBinding {
        return TitleTextItemForCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
