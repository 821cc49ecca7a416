/*
 * Builds names from a table of qualified-name entries linked by parent indices, reading each
 * segment's text from a string table. getKey and hasEntry both walk the chain through
 * resolveNameParts, while getString reads the string table directly.
 */
package unnamed

import java.util.LinkedList

import unnamed.QualifiedNameTable.QualifiedName.Kind

class NameResolverImpl(
    private val strings: StringTable,
    private val qualifiedNames: QualifiedNameTable
) : StringLookup {

    override fun getKey(i: Int): String {
        val (packageNames, classSegments) = resolveNameParts(i)
        val className = classSegments.joinToString(".")
        // Packages joined by "/" and class segments by ".": a chain with packages a and b and
        // classes C and D gives "a/b/C.D", and with no packages just "C.D".
        return if (packageNames.isNotEmpty()) packageNames.joinToString("/") + "/" + className else className
    }

    override fun hasEntry(i: Int): Boolean {
        val (_, _, hasLocal) = resolveNameParts(i)
        // True when any entry on the chain is LOCAL.
        return hasLocal
    }

    override fun getString(i: Int): String {
        return strings.getString(i)
    }

    private fun resolveNameParts(initialIndex: Int): TripleHolder<MutableList<String>, MutableList<String>, Boolean> {
        val packages = LinkedList<String>()
        val classes = LinkedList<String>()
        var hasLocal = false

        var index = initialIndex
        // Walks from the leaf entry up to the root, stopping at parentIndex -1; addFirst puts the
        // segments back in root-first order.
        while (index != -1) {
            with(qualifiedNames.get(index)) {
                val segment = strings.getString(shortNameIndex)
                when (kind) {
                    Kind.PACKAGE -> packages.addFirst(segment)
                    Kind.CLASS -> classes.addFirst(segment)
                    Kind.LOCAL -> {
                        classes.addFirst(segment)
                        hasLocal = true
                    }
                    else -> {}
                }
                index = parentIndex
            }
        }
        return TripleHolder(packages, classes, hasLocal)
    }
}
