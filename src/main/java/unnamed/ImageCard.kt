/*
 * Declares accessors for a card's image URL, bitmap and description, plus a loaded flag.
 */
package unnamed

import android.graphics.Bitmap

interface ImageCard {

    fun getImageUrl(): String?

    fun getImageBitmap(): Bitmap?

    fun getDescription(): String?

    fun setImageUrl(url: String)

    fun setImageBitmap(bitmap: Bitmap)

    fun setImageLoaded(loaded: Boolean)

}
