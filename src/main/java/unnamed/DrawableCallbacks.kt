package unnamed

import android.graphics.drawable.Drawable

/**
 * An ImageTarget that also exposes its current drawable, which may be null.
 */
interface DrawableCallbacks : ImageTarget {
    /**
     * Returns the [Drawable] held by the target.
     */
    val drawable: Drawable?
}
