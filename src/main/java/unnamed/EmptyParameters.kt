/*
 * Provides one shared string-values instance with no names or entries, where every lookup returns
 * null.
 */
package unnamed

/**
 * This is an empty and immutable instance of the [StringValues] interface.
 */
object EmptyParameters : StringValues {

    override val caseInsensitiveName: Boolean get() = true

    override fun getAll(name: String): List<String>? = null

    override fun names(): Set<String> = emptySet()

    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()

    override fun toString(): String = "Parameters ${entries()}"

    override fun equals(other: Any?): Boolean {
        // Equal to any empty StringValues, whatever its type.
        return other is StringValues && other.isEmpty()
    }

    override fun isEmpty(): Boolean = true

}
