package unnamed

/**
 * Maps request data to another type before fetching, e.g. a String to a Uri; null leaves the
 * data as it is.
 */
interface Mapper<T, V> {
    fun map(data: T, options: ImageOptions): V?
}

/** Intercepts image requests on their way to the fetchers. */
interface Interceptor

/** An animation between an image view's old and new image. */
interface Transition

/** Makes the memory cache key of request data. */
typealias Keyer<T> = DataFormatter<T>
