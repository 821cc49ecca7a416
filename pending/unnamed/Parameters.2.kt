package unnamed

class Parameters private constructor(private val entries: Map<String, Entry>) : Iterable<Pair<String, Entry>> {

    constructor() : this(emptyMap())

    /**
     * Only entries with a non-null memoryCacheKey are kept, e.g. {a: key "x", b: no key} gives {a:
     * "x"}.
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
     * Entries are copied into a list of pairs first, so iteration walks that copy.
     */
    override operator fun iterator(): Iterator<Pair<String, Entry>> = entries.map { (key, value) -> key to value }.iterator()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is Parameters -> false
            // Entry is a data class, so this compares both value and memoryCacheKey.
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

        constructor(parameters: Parameters) {
            // Copies the entries, so edits through the builder leave the source Parameters
            // unchanged.
            entries = parameters.entries.toMutableMap()
        }
    }
}
