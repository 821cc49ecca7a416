/*
 * Each of the three lookups passes its arguments unchanged to scope and returns that result as is.
 */
package unnamed

/**
 * A scope that answers every query from [scope]; subclasses change what they need.
 */
abstract class DelegatingMemberScope : MemberScope {
    /**
     * This is read on every lookup, so a subclass may hand back a different scope from one call to
     * the next.
     */
    abstract val scope: MemberScope

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        scope.getContributedDescriptors(kindFilter, nameFilter)

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        scope.getContributedFunctions(name, location)

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor<*>> =
        scope.getContributedVariables(name, location)
}
