/*
 * Holds helpers that copy string values into a new builder while decoding or encoding URL
 * components. It also defines an immutable map of named entries, each pairing a value with an
 * optional memory cache key. Parameters is read through iteration, equality and the cache key map.
 * Changes go through a Builder seeded with a copy of the current entries, whose build() yields a
 * new instance.
 */
package unnamed

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

/**
 * Appends [parameters] to this builder, decoding names and values.
 */
private fun StringValuesBuilder.appendParameters(parameters: StringValuesBuilder) {
    parameters.names().forEach { name ->
        val values = parameters.getAll(name).orEmpty()
        // Names are decoded with the default plus handling and values with plusIsSpace = true. So
        // a value a+b becomes "a b", while a name a+b keeps its plus sign.
        appendAll(name.decodeURLQueryComponent(), values.map { it.decodeURLQueryComponent(plusIsSpace = true) })
    }
}

/**
 * Appends [parameters] to this builder, encoding names and values.
 */
private fun StringValuesBuilder.appendEncodedParameters(parameters: StringValues) {
    parameters.names().forEach { name ->
        val values = parameters.getAll(name).orEmpty()
        // Each name and value is percent-encoded separately. A name with no values still reaches
        // appendAll, with an empty list.
        appendAll(name.encodeURLParameter(), values.map { it.encodeURLParameter() })
    }
}

/**
 * Build a [Parameters] instance from [parameters], decoding names and values.
 */
public fun buildParameters(parameters: StringValuesBuilder): StringValues = ParametersBuilder().apply { appendParameters(parameters) }.build()

/**
 * Build a [ParametersBuilder] from [parameters], encoding names and values.
 */
public fun buildEncodedParameters(parameters: StringValues): ParametersBuilder = ParametersBuilder().apply { appendEncodedParameters(parameters) }

class Parameters private constructor(private val entries: Map<String, Entry>) : Iterable<Pair<String, Parameters.Entry>> {

    constructor() : this(emptyMap())

    /**
     * Only entries with a non-null memoryCacheKey appear in the result. For example, {a: (1,
     * "k1"), b: (2, null)} yields {a: "k1"}. An empty instance returns emptyMap() without building
     * a new map.
     */
    fun getMemoryCacheKeys(): Map<String, String> {
        if (isEmpty()) return emptyMap()
        val result = mutableMapOf<String, String>()
        for ((key, entry) in entries) {
            val memoryCacheKey = entry.memoryCacheKey
            if (memoryCacheKey != null) result[key] = memoryCacheKey
        }
        return result
    }

    /**
     * Builds a fresh list of key-to-entry pairs on each call, in the map's own order.
     */
    override operator fun iterator(): Iterator<Pair<String, Entry>> = entries.map { (key, value) -> key to value }.iterator()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Parameters -> false
            // Equality depends only on entries, and Entry is a data class, so two instances match
            // when every key maps to an equal value and an equal cache key. hashCode uses the same
            // map, which keeps the two consistent.
            entries != other.entries -> false
            else -> true
        }
    }

    fun newBuilder(): Builder = Builder(this)

    override fun hashCode() = entries.hashCode()

    fun isEmpty() = entries.isEmpty()

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; it holds an instance with no entries.
         */
        @JvmField
        val EMPTY = Parameters()
    }

    data class Entry(val value: Any?, val memoryCacheKey: String?)

    class Builder {
        constructor() {
            entries = mutableMapOf()
        }

        fun build() = Parameters(entries.toReadOnlyMap())

        private val entries: MutableMap<String, Entry>

        /**
         * Works on a copy of the entries, so edits made through the builder never reach the
         * Parameters it was created from.
         */
        constructor(parameters: Parameters) {
            entries = parameters.entries.toMutableMap()
        }
    }
}
