package com.rennevio.chat.ui.chat.commons.transformations

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.squareup.picasso3.RequestHandler
import com.squareup.picasso3.Transformation

import kotlin.math.min

/**
 * Same key for every instance, since the transformation takes no parameters.
 */
private const val KEY = "circleImageTransformation"

class CircleImageTransformation : Transformation {

    /**
     * Crops the centre square of the image and draws it as a circle. Returns source unchanged when
     * bitmap is null or a HARDWARE copy fails.
     */
    override fun transform(source: RequestHandler.Result.Bitmap): RequestHandler.Result.Bitmap {

        if (source.bitmap == null) return source

        // Hardware bitmaps can't be drawn through a shader, so work on a mutable copy
        val bitmap = when (source.bitmap?.config) {
            Bitmap.Config.HARDWARE -> {
                val copy = source.bitmap!!.copy(Bitmap.Config.ARGB_8888, true) ?: return source
                // The hardware original is recycled once copied; only the copy is used from here
                // on.
                source.bitmap!!.recycle()
                copy
            }
            else -> source.bitmap
        }

        val smallest = min(bitmap!!.width, bitmap.height)

        // Offsets of the centred square, e.g. 300x200 gives smallest 200, x 50, y 0.
        val x = (bitmap.width - smallest).div(2)
        val y = (bitmap.height - smallest).div(2)

        // Shifting the shader by (-x, -y) puts the centre square at the output origin.
        val matrix = Matrix().apply {
            setTranslate(-x.toFloat(), -y.toFloat())
        }

        val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
            setLocalMatrix(matrix)
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.shader = shader
        }

        // Output uses the working bitmap's config, which is ARGB_8888 after a HARDWARE copy.
        val output = Bitmap.createBitmap(smallest, smallest, bitmap.config!!)

        android.graphics.Canvas(output).apply {
            drawOval(RectF(0f, 0f, smallest.toFloat(), smallest.toFloat()), paint)
        }

        // The input bitmap is recycled, so callers must not reuse it after transform.
        bitmap.recycle()
        return RequestHandler.Result.Bitmap(output, source.loadedFrom, source.exifRotation)
    }

    override fun key(): String {
        return KEY
    }
}
