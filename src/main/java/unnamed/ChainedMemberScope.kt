/*
 * Merges several member scopes into one. Each lookup asks every scope with the same arguments and
 * concatenates their results in list order, and toString gives the debug name.
 */
package unnamed

/**
 * Asks each scope in turn and returns everything they contribute, in scope order.
 */
class ChainedMemberScope private constructor(
    private val debugName: String,
    private val scopes: List<MemberScope>
) : MemberScope {
    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        scopes.flatMap { it.getContributedDescriptors(kindFilter, nameFilter) }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        scopes.flatMap { it.getContributedFunctions(name, location) }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor<*>> =
        scopes.flatMap { it.getContributedVariables(name, location) }

    override fun toString(): String = debugName

    companion object {
        /**
         * toList fixes the scope order at creation, so later changes to the passed collection do
         * not affect lookups.
         */
        fun create(debugName: String, scopes: Collection<MemberScope>): MemberScope = ChainedMemberScope(debugName, scopes.toList())
    }
}
