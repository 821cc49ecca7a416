/*
 * Builds an indeterminate progress spinner for an ActionBar, tinted with a color resource, square
 * at the configured size and set at the end edge with a medium right margin. It is returned
 * already GONE, so the caller must make it visible for it to show.
 */
package com.rennevio.chat.ui.chat.commons

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.ActionBar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import com.rennevio.chat.ui.R

object ToolbarUtils {

    private fun Drawable.tint(@ColorInt color: Int): Drawable {
        // setTint is applied to the wrapped drawable, because DrawableCompat.wrap may return a
        // different object that carries the tint.
        return DrawableCompat.wrap(this).apply {
            DrawableCompat.setTint(this, color)
        }
    }

    fun getToolbarProgress(
        context: Context,
        @ColorRes colorResId: Int = R.color.chat_brand
    ): ProgressBar {

        val color: Int = context.color(colorResId)
        val size: Int = context.dimen(R.dimen.chat_indeterminate_progress_size)
        val rightMargin: Int = context.dimen(R.dimen.chat_margin_medium)

        return ProgressBar(context)
            .also {
                it.isIndeterminate = true
                val indeterminateDrawable = it.indeterminateDrawable
                // The tinted wrapper is assigned back, since tinting a detached wrapper would not
                // change the spinner.
                it.indeterminateDrawable = indeterminateDrawable.tint(color)

                it.layoutParams = ActionBar.LayoutParams(size, size).also {
                    it.gravity = GravityCompat.END
                    it.rightMargin = rightMargin
                }

                it.gone()
            }
    }
}
