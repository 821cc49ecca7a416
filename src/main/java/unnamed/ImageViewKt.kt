/*
 * Loads an image URI into an ImageView through the default ImageLoader3, with placeholder and
 * error drawables. loadImage calls loadBlurredImage with blurring turned off.
 */
package unnamed

import android.widget.ImageView

/**
 * errorResId defaults to the placeholder, so a failed load shows that same drawable.
 */
fun ImageView.loadImage(uri: String?, placeholderResId: Int = placeholderResOf(ImagePlaceholder), errorResId: Int = placeholderResId) =
    loadBlurredImage(uri, placeholderResId, errorResId, false)

fun ImageView.loadBlurredImage(uri: String?, placeholderResId: Int = placeholderResOf(ImagePlaceholder), errorResId: Int = placeholderResId, shouldBeBlurred: Boolean = false) {
    ImageLoader3.createDefaultLoader()
        .load(uri)
        .placeholder(placeholderResId)
        .error(errorResId)
        .into(this, shouldBeBlurred)
}
