/*
 * Shared bitmap settings: JPEG compression and the RGB_565 config, which has no alpha.
 */
package unnamed

import android.graphics.Bitmap

val compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
val config = Bitmap.Config.RGB_565
