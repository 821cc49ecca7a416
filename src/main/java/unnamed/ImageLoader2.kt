/*
 * Defines the image loader contract: enqueue returns a Disposable, and the suspending execute
 * returns an ImageResult. Its Builder collects optional dependencies and creates a
 * RealImageLoader. build() replaces each unset dependency with a default: a MemoryCache built from
 * the context, the disk cache from ImageCacheProvider, a plain OkHttpClient, the default listener
 * factory and a new ComponentRegistry. The second constructor copies every setting from an
 * existing RealImageLoader, so a builder can start from that loader's configuration.
 */
package unnamed

import android.content.Context
import coil.disk.DiskCache
import coil.memory.MemoryCache
import okhttp3.Call
import okhttp3.OkHttpClient

/**
 * Loads images for [ImageRequest]s.
 */
interface ImageLoader2 {

    val defaults: DefaultRequests

    /** Return the in-memory cache. */
    val memoryCache: MemoryCache?

    val components: ComponentRegistry

    /**
     * Enqueues the [request] and returns a [Disposable] for it.
     */
    fun enqueue(request: ImageRequest): Disposable<*>

    /**
     * Executes the [request] and returns its [ImageResult].
     */
    suspend fun execute(request: ImageRequest): ImageResult

    class Builder {
        private val context: Context
        private var defaults: DefaultRequests
        private var memoryCacheLazy: Lazy<MemoryCache>? = null
        private var diskCacheLazy: Lazy<DiskCache>? = null
        private var callFactoryLazy: Lazy<Call.Factory>? = null
        private var eventListenerFactory: EventListener.RequestListenerFactory? = null
        private var componentRegistry: ComponentRegistry? = null
        private var options: ImageOptions
        private var logger: Logger? = null

        constructor(context: Context) {
            // Keeps the application context rather than the one passed in, so neither the builder
            // nor the loader holds a shorter-lived context such as an Activity.
            this.context = context.applicationContext
            this.defaults = DefaultsProvider.defaults()
            this.memoryCacheLazy = null
            this.diskCacheLazy = null
            this.callFactoryLazy = null
            this.eventListenerFactory = null
            this.componentRegistry = null
            this.options = ImageOptions(this.context)
            this.logger = null
        }

        /**
         * Defaults are wrapped in lazy, so a default cache or client is created only when the
         * loader first reads it, not when build() runs.
         */
        fun build(): ImageLoader2 = RealImageLoader(
            context = context,
            defaults = defaults,
            memoryCacheLazy = memoryCacheLazy ?: lazy {
                MemoryCache.Builder(context).build()
            },
            diskCacheLazy = diskCacheLazy ?: lazy { ImageCacheProvider.getImageCache(context) },
            callFactoryLazy = callFactoryLazy ?: lazy(DefaultOkHttpClientFactory),
            eventListenerFactory = eventListenerFactory ?: EventListener.RequestListenerFactory.DEFAULT,
            componentRegistry = this.componentRegistry ?: ComponentRegistry(),
            options = options,
            logger = logger
        )

        /**
         * It is a () -> OkHttpClient, so it can be passed straight to lazy() as the initializer.
         */
        object DefaultOkHttpClientFactory : () -> OkHttpClient {
            override operator fun invoke(): OkHttpClient = OkHttpClient()
        }

        /**
         * The Lazy holders are reused rather than wrapped again, so a loader built from this
         * shares the same memory cache, disk cache and call factory as imageLoader.
         */
        constructor(imageLoader: RealImageLoader) {
            this.context = imageLoader.application.applicationContext
            this.defaults = imageLoader.defaults
            this.memoryCacheLazy = imageLoader.memoryCacheLazy
            this.diskCacheLazy = imageLoader.diskCacheLazy
            this.callFactoryLazy = imageLoader.callFactoryLazy
            this.eventListenerFactory = imageLoader.eventListenerFactory
            this.componentRegistry = imageLoader.componentRegistry
            this.options = imageLoader.options
            this.logger = imageLoader.logger
        }
    }
}
