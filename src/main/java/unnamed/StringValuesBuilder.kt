/*
 * Collects multi-valued string entries by name, optionally with case-insensitive names. append and
 * appendAll add values, set replaces them, and appendMissing adds only values not already stored.
 * Every one of these creates a name's list through getOrCreateValues, and subclasses hook in via
 * validateName and validateValue.
 */
package unnamed

public open class StringValuesBuilder(
    caseInsensitiveName: Boolean = false,
    size: Int = 8,
) : StringValues {
    final override val caseInsensitiveName: Boolean = caseInsensitiveName
    val headersMap: MutableMap<String, MutableList<String>> =
        if (caseInsensitiveName) caseInsensitiveMap() else LinkedHashMap(size)

    protected open fun validateName(name: String) {}

    protected open fun validateValue(value: String) {}

    public open fun appendMissing(stringValues: StringValues): Unit = stringValues.forEach { name, items ->
        appendMissing(name, items)
    }

    public open fun appendMissing(name: String, values: Iterable<String>) {
        // The existing values are copied into a set first, so the filter checks membership quickly
        // and sees only the values stored before this call.
        val nameValues = headersMap[name]?.toSet() ?: emptySet()

        // Only values already stored are skipped, and duplicates inside values are kept, so
        // existing [a] with values [a, b, b] appends b twice.
        val filteredSet = values.filter { !nameValues.contains(it) }

        appendAll(name, filteredSet)
    }

    fun append(name: String, value: String) {
        validateValue(value)
        // validateValue runs before the list is created, so a value it rejects by throwing leaves
        // no empty entry behind.
        getOrCreateValues(name) += value
    }

    fun appendAll(stringValues: StringValues): Unit = stringValues.forEach { name, items ->
        appendAll(name, items)
    }

    fun appendAll(name: String, values: Iterable<String>) {
        val list = getOrCreateValues(name)
        values.forEach {
            validateValue(it)
            list += it
        }
    }

    /**
     * validateName runs only when a name is first added; later appends to an existing name skip
     * it.
     */
    private fun getOrCreateValues(name: String) = headersMap.getOrPut(name) {
        validateName(name)
        mutableListOf()
    }

    public open operator fun set(name: String, value: String) {
        validateValue(value)
        getOrCreateValues(name).apply {
            clear()
            this += value
        }
    }

    override fun entries(): Set<Map.Entry<String, List<String>>> = java.util.Collections.unmodifiableSet(headersMap.entries)

    override fun getAll(name: String): List<String>? = headersMap[name]

    public open fun getFirst(name: String): String? = getAll(name)?.firstOrNull()

    override fun contains(name: String): Boolean = headersMap.contains(name)

    override fun names(): Set<String> = headersMap.keys

    override fun isEmpty(): Boolean = headersMap.isEmpty()

    public open fun removeKey(name: String) {
        headersMap.remove(name)
    }

    fun clear() {
        headersMap.clear()
    }
}
