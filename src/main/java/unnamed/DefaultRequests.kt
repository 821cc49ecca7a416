package unnamed

/**
 * The options every request of an image loader starts from; none are set yet.
 */
class DefaultRequests

/** The defaults a new image loader uses. */
object DefaultsProvider {
    fun defaults(): DefaultRequests = DefaultRequests()
}

/** Something, such as the Application, that can make the app's image loader. */
fun interface ImageLoaderProvider {
    fun getSource(): ImageLoader2
}

/** The app's image loader, under the name the composables and registries use. */
typealias ImageLoader = ImageLoader2

/** The image loader under the name a fetcher's factory ([hq1.a]) takes. */
typealias kg2 = ImageLoader2
