/*
 * Headers with no entries: every lookup returns null, names and entries are empty, and names are
 * reported as case-insensitive.
 */
package unnamed

/**
 * An empty headers set.
 */
object EmptyHeaders : Headers {
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()

    override val caseInsensitiveName: Boolean get() = true

    override fun getAll(name: String): List<String>? = null

    override fun names(): Set<String> = emptySet()

    override fun toString(): String = "Headers ${entries()}"
}
