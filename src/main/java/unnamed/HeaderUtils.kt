/*
 * Helpers for StringValues that copy all entries from one builder into another, flatten entries
 * into name-value pairs, and hash or compare entry sets.
 */
package unnamed

public fun StringValuesBuilder.putAllFrom(builder: StringValuesBuilder): StringValuesBuilder {
    builder.entries().forEach { (name, values) ->
        appendAll(name, values)
    }
    return this
}

public fun StringValues.flattenToPairs(): List<Pair<String, String>> {
    return entries().flatMap { (name, values) ->
        values.map { value ->
            name to value
        }
    }
}

/**
 * Example: a seed of 2 and a set hash of 5 give 2*31+5 = 67.
 */
@PublishedApi
internal fun entrySetHashWithSeed(entries: Set<Map.Entry<String, List<String>>>, seed: Int): Int = seed * 31 + entries.hashCode()

@PublishedApi
internal fun entrySetsAreEqual(a: Set<Map.Entry<String, List<String>>>, b: Set<Map.Entry<String, List<String>>>): Boolean = a == b
