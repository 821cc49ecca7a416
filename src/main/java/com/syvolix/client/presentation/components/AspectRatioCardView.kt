/*
 * A CardView whose height follows its width times a ratio read from XML, with 1 as the default
 * ratio, which gives a square.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import com.syvolix.client.R

class AspectRatioCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private var aspectRatio: Float = 1f

    init {
        // Without attributes, the ratio stays 1.
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.AspectRatioCardView).apply {
                aspectRatio = getFloat(
                    0,
                    aspectRatio
                )
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass only takes the width from the parent's spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val targetWidth = measuredWidth - paddingLeft - paddingRight
        // Example: a measured width of 320 with padding of 10 on each side gives 300; a ratio of
        // 0.5 gives a content height of 150.
        val targetHeight = (targetWidth * aspectRatio).toInt()

        // The second pass sets both sizes EXACTLY, padding included, so children are measured
        // against the final size.
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(targetWidth + paddingLeft + paddingRight, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(targetHeight + paddingTop + paddingBottom, View.MeasureSpec.EXACTLY)
        )
    }
}
