/*
 * Maps three flags to one modality, checking sealed, then abstract, then open: sealed and abstract
 * together give SEALED, and no flags give FINAL.
 */
package unnamed

internal enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object {
        fun fromFlags(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality =
            when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
    }
}
