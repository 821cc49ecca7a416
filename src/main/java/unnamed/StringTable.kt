package unnamed

/**
 * The strings of a metadata table, looked up by index.
 */
class StringTable(private val strings: List<String>) {
    fun getString(index: Int): String = strings[index]
}
