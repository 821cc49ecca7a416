/*
 * Supplies a color value by reading the primary_color_value integer resource through the given
 * Context.
 */
package unnamed

import android.content.Context

class ColorResourceProvider(private val context: Context) : ColorProvider {
    override fun colorValue(): Int {
        return context.getIntegerResource(R.integer.primary_color_value)
    }
}
