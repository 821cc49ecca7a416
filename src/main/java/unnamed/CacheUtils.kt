package unnamed

import android.content.Context
import java.io.File

/**
 * Where temporary image data is kept.
 */
object CacheUtils {
    /** A directory under the app's cache dir, made when missing. */
    fun cacheDirectory(context: Context): File = File(context.cacheDir, "image_tmp").apply { mkdirs() }
}
