package unnamed

/**
 * The members visible in a class or package, looked up by name.
 */
interface MemberScope {
    fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor>

    fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor>

    fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor<*>>
}
