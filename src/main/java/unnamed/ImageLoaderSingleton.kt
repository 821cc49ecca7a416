/*
 * Caches one ImageLoader for the process, built on first request from the stored factory, else the
 * application if it is an ImageLoaderProvider, else createImageLoader.
 */
package unnamed

import android.content.Context

internal object ImageLoaderSingleton {
    private var imageLoaderFactory: ImageLoaderProvider? = null
    private var imageLoader: ImageLoader? = null

    @Synchronized
    fun getImageLoader(context: Context): ImageLoader {
        imageLoader?.let { return it }

        val factory = imageLoaderFactory
        val newImageLoader = factory?.getSource()
            ?: (context.applicationContext as? ImageLoaderProvider)?.getSource()
            ?: createImageLoader(context)
        // The factory is cleared after this first build, so it is consulted at most once.
        imageLoaderFactory = null
        imageLoader = newImageLoader

        return newImageLoader
    }

    /**
     * Reads the cache without locking; only a miss enters the synchronized getImageLoader.
     */
    fun resolveImageLoader(context: Context): ImageLoader {
        return imageLoader ?: getImageLoader(context)
    }
}
