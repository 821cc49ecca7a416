/*
 * Draws the image normally, then strokes a circular outline on top using a paint built once per
 * view.
 */
package com.rennevio.core.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.rennevio.core.R
import unnamed.getColor
import unnamed.getDimensionPixelSize2

class CompanyAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(
    context,
    attrs,
    defStyleAttr
) {
    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = context.getDimensionPixelSize2(R.dimen.companyAvatar_outlineWidth).toFloat()
        color = context.getColor(R.color.outline)
        style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Only the width sets center and radius: a 96 px wide view gets a circle at (48, 48) with
        // radius 48, whatever its height.
        val radius = width / 2.0f
        canvas?.drawCircle(radius, radius, radius, outlinePaint)
    }
}
