/*
 * Holds ordered component lists for image loading: interceptors, mappers, keyers, fetcher
 * factories and decoder factories. A registry is not changed in place; newBuilder copies its lists
 * into a Builder, and build creates a new registry from them. Typed lookups test the registered
 * Class with isAssignableFrom against the data's runtime class, so a registration for a supertype
 * also serves its subtypes. keyFor and fetch return the first non-null result, and mapData chains
 * every matching mapper. decode and fetch also return the index they stopped at, so a caller can
 * pass a later startIndex to continue past a component it already chose.
 */
package unnamed

import unnamed.Decoder.Factory as DecoderFactory
import unnamed.Fetcher.Factory as FetcherFactory

class ComponentRegistry private constructor(
    // Order matters. Pairs are in priority order.
    val interceptors: List<Interceptor>,
    val mappers: List<Pair<Mapper<*, *>, Class<*>>>,
    val keyers: List<Pair<Keyer<*>, Class<*>>>,
    val fetcherFactories: List<Pair<FetcherFactory<*>, Class<*>>>,
    val decoderFactories: List<DecoderFactory>
) {

    class Builder {

        private val interceptors: MutableList<Interceptor> = mutableListOf()
        val mappers: MutableList<Pair<Mapper<*, *>, Class<*>>> = mutableListOf()
        val keyers: MutableList<Pair<Keyer<*>, Class<*>>> = mutableListOf()
        val fetcherFactories: MutableList<Pair<FetcherFactory<*>, Class<*>>> =
            mutableListOf()
        val decoderFactories: MutableList<DecoderFactory> = mutableListOf()

        /**
         * Starts from empty lists.
         */
        internal constructor() {}

        /**
         * Copies every list from the given registry, keeping its priority order, so new
         * registrations land after the existing ones.
         */
        internal constructor(registry: ComponentRegistry) {
            interceptors.addAll(registry.interceptors)
            mappers.addAll(registry.mappers)
            keyers.addAll(registry.keyers)
            fetcherFactories.addAll(registry.fetcherFactories)
            decoderFactories.addAll(registry.decoderFactories)
        }

        fun build(): ComponentRegistry {
            return ComponentRegistry(
                interceptors = interceptors.toImmutableList(),
                mappers = mappers.toImmutableList(),
                keyers = keyers.toImmutableList(),
                fetcherFactories = fetcherFactories.toImmutableList(),
                decoderFactories = decoderFactories.toImmutableList()
            )
        }

        /**
         * Add a [Mapper] that converts instances of [type].
         */
        fun <T : Any> mapper(
            mapper: Mapper<T, *>,
            type: Class<T>
        ): Builder {
            mappers += mapper to type
            return this
        }

        /**
         * Add a [Keyer] that computes string keys for instances of [type].
         */
        fun <T : Any> keyer(
            keyer: Keyer<T>,
            type: Class<T>
        ): Builder {
            keyers += keyer to type
            return this
        }

        /**
         * Add a [FetcherFactory] that builds [Fetcher]s that fetch instances of [type].
         */
        fun <T : Any> fetcher(
            factory: FetcherFactory<T>,
            type: Class<T>
        ): Builder {
            fetcherFactories += factory to type
            return this
        }

        /**
         * Add a [DecoderFactory] to create [Decoder]s.
         */
        fun decoder(factory: DecoderFactory): Builder {
            decoderFactories += factory
            return this
        }
    }

    /**
     * An empty registry; components are added through newBuilder.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())

    fun newBuilder(): Builder = Builder(this)

    /**
     * Returns the key for [data] from the first matching [Keyer] that produces one, or null.
     */
    fun keyFor(data: Any, options: ImageOptions): String? {
        // Keyers are tried in registration order; one that matches the type but returns null lets
        // the next matching keyer try.
        keyers.forEach { (keyer, type) ->
            if (type.isAssignableFrom(data.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                val key = (keyer as Keyer<Any>).format(data, options)
                if (key != null) return key
            }
        }
        return null
    }

    /**
     * Maps [data] using [Mapper]s registered to handle [data]'s type.
     */
    fun mapData(data: Any, options: ImageOptions): Any {
        // Each matching mapper receives the output of the earlier ones, and the type check uses
        // the current value, e.g. a mapper turning a String into a Uri makes later Uri mappers
        // apply; a null result leaves the value unchanged.
        var mappedData = data
        mappers.forEach { (mapper, type) ->
            if (type.isAssignableFrom(mappedData.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                val result = (mapper as Mapper<Any, *>).map(mappedData, options)
                if (result != null) mappedData = result
            }
        }
        return mappedData
    }

    /**
     * Find the first [Decoder] that can handle [result] starting at [startIndex].
     */
    fun decode(
        result: SourceResult,
        options: ImageOptions,
        imageLoader: ImageLoader,
        startIndex: Int
    ): Pair<Decoder, Int>? {
        // Decoder factories carry no type, so each one from startIndex on is asked to create a
        // decoder; a startIndex at or past the size returns null.
        for (index in startIndex until decoderFactories.size) {
            val factory = decoderFactories[index].create(result, options, imageLoader)
            if (factory != null) return factory to index
        }
        return null
    }

    /**
     * Find the first [Fetcher] that can handle [data] starting at [startIndex].
     */
    fun fetch(
        data: Any,
        options: ImageOptions,
        imageLoader: ImageLoader,
        startIndex: Int
    ): Pair<Fetcher<*, *>, Int>? {
        // Like decode, but only factories whose registered type fits the data are asked, in list
        // order.
        for (index in startIndex until fetcherFactories.size) {
            val (factory, type) = fetcherFactories[index]
            if (type.isAssignableFrom(data.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                val fetcher = (factory as FetcherFactory<Any>).create(data, options, imageLoader)
                if (fetcher != null) return fetcher to index
            }
        }
        return null
    }
}
