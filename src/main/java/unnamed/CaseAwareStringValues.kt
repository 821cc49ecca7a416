/*
 * Maps each name to a list of values, with names matched case-insensitively when the flag is set.
 * Each given list is copied at construction. Entries and names are handed out only as unmodifiable
 * views.
 */
package unnamed

open class CaseAwareStringValues(
    final override val caseInsensitiveName: Boolean = false,
    values: Map<String, List<String>> = emptyMap()
) : StringValues {
    private val values: MutableMap<String, List<String>> =
        if (caseInsensitiveName) caseInsensitiveMap() else mutableMapOf()

    init {
        // ArrayList(value) copies each list, so later changes to the caller's lists do not reach
        // this instance.
        values.forEach { (key, value) ->
            this.values[key] = ArrayList(value)
        }
    }

    /**
     * Returns null both when the name is absent and when its list is empty.
     */
    override fun get(name: String): String? = valuesFor(name)?.firstOrNull()

    override fun getAll(name: String): List<String>? = valuesFor(name)

    private fun valuesFor(name: String): List<String>? = values[name]

    override fun entries(): Set<Map.Entry<String, List<String>>> =
        values.entries.unmodifiable()

    override fun names(): Set<String> = values.keys.unmodifiable()

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun forEach(body: (String, List<String>) -> Unit) {
        values.forEach { (k, v) -> body(k, v) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is StringValues) { return false }

        // Instances with different case flags are never equal, even when their entries match.
        if (caseInsensitiveName != other.caseInsensitiveName) { return false }

        return entrySetsAreEqual(entries(), other.entries())
    }

    /**
     * The hash is seeded with the flag's hash times 31, so it agrees with equals, which also
     * compares the flag.
     */
    override fun hashCode(): Int = entrySetHashWithSeed(entries(), caseInsensitiveName.hashCode() * 31)

    override fun toString(): String {
        // Prints case=true when names are case-sensitive, because the flag is negated.
        return "StringValues(case=${!caseInsensitiveName}) ${entries()}"
    }
}
