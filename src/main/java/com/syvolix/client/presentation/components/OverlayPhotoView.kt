/*
 * Draws the PhotoView image as usual, then covers the whole canvas with a gray25 fill.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.syvolix.client.R
import com.github.chrisbanes.photoview.PhotoView
import androidx.core.content.ContextCompat as ContextColors

class OverlayPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    /**
     * Built once at construction and reused by every onDraw call.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextColors.getColor(context, R.color.gray25)
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Runs after super, so the fill lands over the image across the full clip. A null canvas
        // skips it.
        canvas?.drawPaint(paint)
    }

}
