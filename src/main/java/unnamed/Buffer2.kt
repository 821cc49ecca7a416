package unnamed

/**
 * Gathers string values and [build]s them into a read-only [StringValues].
 */
interface Buffer2 {
    fun build(): StringValues
}
