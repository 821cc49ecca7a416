/*
 * Builds an ImageLoader2 from the context with no builder options set.
 */
package unnamed

import android.content.Context

fun createImageLoader(context: Context): ImageLoader2 {
    return ImageLoader2.Builder(context)
        .build()
}
