/*
 * Draws its image as usual, then covers the whole canvas with a fill in the gray25 color.
 */
package com.syvolix.client.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.syvolix.client.R
import androidx.core.content.ContextCompat as ContextColors

class OverlayImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Created once per view, so each onDraw reuses it instead of building a new Paint.
     */
    val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextColors.getColor(context, R.color.gray25)
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // drawPaint fills the whole clip after the image is drawn, so the gray layer sits on top.
        // A null canvas draws nothing.
        canvas?.drawPaint(paint)
    }

}
