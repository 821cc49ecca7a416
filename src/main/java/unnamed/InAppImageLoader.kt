/*
 * Contract for loading images for in-app messages, message extras and cards, either straight into
 * an ImageView or returned as a Bitmap, each bounded by a ViewBounds.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import com.appboy.models.cards.Card

interface InAppImageLoader {
    fun loadInto(context: Context, inAppMessage: InAppMessage, imageUrl: String,
                 imageView: ImageView,
                 viewBounds: ViewBounds)

    /**
     * The result is nullable, so callers must handle getting no bitmap.
     */
    fun loadBitmap(context: Context, inAppMessage: InAppMessage,
                   imageUrl: String,
                   viewBounds: ViewBounds): Bitmap?

    fun loadBitmapFromExtras(context: Context, extras: Bundle,
                             imageUrl: String,
                             viewBounds: ViewBounds): Bitmap?

    fun loadCardImage(context: Context, card: Card,
                      imageUrl: String,
                      imageView: ImageView,
                      viewBounds: ViewBounds)
    /**
     * Passes the offline flag to the loader; how loading reacts to it is up to the implementation.
     */
    fun onOfflineChanged(isOffline: Boolean)
}
