package unnamed

/**
 * A descriptor that keeps the set of its element names, so lookups need not rebuild it.
 */
interface NamesCache {
    fun allElementNames(): Set<String>
}

/** Same as [NamesCache], for descriptors that hold the set as a property. */
interface CachedNames {
    val elementNames: Set<String>
}
