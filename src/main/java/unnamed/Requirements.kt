/*
 * Wraps a requirement list read from a RequirementTable, and shares the single EMPTY instance
 * whenever the table has no requirements.
 */
package unnamed

class Requirements(val requirements: List<Requirement>) {
    companion object {
        val EMPTY = Requirements(emptyList<Requirement>())
        fun fromTable(table: RequirementTable): Requirements {
            return if (table.requirementCount == 0) EMPTY else Requirements(table.requirementList)
        }
    }
}
