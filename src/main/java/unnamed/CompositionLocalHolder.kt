/*
 * Exposes one ImageLoader composition local, created once when the object first initializes.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

object CompositionLocalHolder {
     val localProvider: ProvidableCompositionLocal<ImageLoader> = createImageLoaderLocal()
}
