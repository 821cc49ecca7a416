package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

/** Colours as the "r,g,b" text banners carry them, which [RgbColorParser] reads back. */
object ColorHex {
    fun toHex(@ColorInt color: Int): String = "${Color.red(color)},${Color.green(color)},${Color.blue(color)}"
}
