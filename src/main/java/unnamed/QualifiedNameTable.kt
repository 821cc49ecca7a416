package unnamed

/**
 * Qualified names stored as chains: each name points at its parent (-1 at the top) and at its
 * short name in the string table.
 */
class QualifiedNameTable(private val names: List<QualifiedName>) {
    fun get(index: Int): QualifiedName = names[index]

    class QualifiedName(val parentIndex: Int, val shortNameIndex: Int, val kind: Kind) {
        enum class Kind { CLASS, PACKAGE, LOCAL }
    }
}
