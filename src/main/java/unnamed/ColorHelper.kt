package unnamed

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object ColorHelper {

    /**
     * True when the color contrasts more with white than with black; equal contrast gives false.
     */
    fun isDark(color: Int): Boolean {
        val brightColor = ColorUtils.calculateContrast(Color.WHITE, color)
        val darkColor = ColorUtils.calculateContrast(Color.BLACK, color)
        return brightColor > darkColor
    }
}
