/*
 * Pairs a drawable with an isSampled flag, comparing by value.
 */
package unnamed

import android.graphics.drawable.Drawable

class SampledDrawable(
    val drawable: Drawable,
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SampledDrawable &&
            drawable == other.drawable &&
            isSampled == other.isSampled
    }
    /**
     * Standard 31-multiplier combination of both fields, consistent with equals.
     */
    override fun hashCode(): Int {
        return 31 * drawable.hashCode() + isSampled.hashCode()
    }
}
