/*
 * A frame layout that adds two full-size images while it is built: the background, center-cropped,
 * then the shadow above it.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.syvolix.client.R

class BrandBackgroundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WindowInsetsFrameLayout(context, attrs, defStyleAttr) {

    init {
        // One params object serves both images, so each fills the layout.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        ImageView(context).also { contentView ->
            contentView.scaleType = ImageView.ScaleType.CENTER_CROP
            contentView.setImageResource(R.drawable.background)
            addView(contentView, params)
        }

        // Added second so it draws over the background; children inflated from XML are added later
        // and draw above both.
        ImageView(context).also { contentView ->
            contentView.setImageResource(R.drawable.background_shadow)
            addView(contentView, params)
        }
    }
}
