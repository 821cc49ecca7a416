/*
 * Sealed base for images that provide both a request and a Drawable icon.
 */
package unnamed

import android.graphics.drawable.Drawable

sealed class DrawableSource {
    abstract val content: ImageRequest
    abstract val icon: Drawable
}
