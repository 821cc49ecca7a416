package unnamed

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.appcompat.widget.Toolbar

/** Colours a toolbar's title, subtitle, navigation and menu icons. */
object ToolbarTintUtils {
    fun tint(toolbar: Toolbar, @ColorInt color: Int) = with(toolbar) {
        setTitleTextColor(color)
        setSubtitleTextColor(color)
        navigationIcon?.mutate()?.setTint(color)
        overflowIcon?.mutate()?.setTint(color)
        for (i in 0 until menu.size()) menu.getItem(i).icon?.mutate()?.setTint(color)
    }
}

/** The colour resource's value in [context]. */
fun getColor(context: Context, @ColorRes colorResId: Int): Int = ContextCompat.getColor(context, colorResId)
