/*
 * Lazily creates a single Coil disk cache under cacheDir/image_cache; @Synchronized keeps
 * concurrent first calls from building two.
 */
package unnamed

import android.content.Context
import coil.disk.DiskCache

object ImageCacheProvider {
    private var imageCache : DiskCache? = null

    @Synchronized
    fun getImageCache(context: Context): DiskCache {
        if (imageCache == null) {
            imageCache = DiskCache.Builder()
                .directory(context.cacheDir.resolve("image_cache"))
                .build()
        }

        return imageCache as DiskCache
    }
}
