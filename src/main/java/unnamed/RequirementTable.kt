package unnamed

/**
 * The version requirements stored for a declaration.
 */
interface RequirementTable {
    val requirementCount: Int
    val requirementList: List<Requirement>
}
