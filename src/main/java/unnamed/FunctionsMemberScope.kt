/*
 * Answers every lookup from one cached list: descriptors and functions are filtered by name only,
 * kindFilter and location go unread, and variable lookups are always empty.
 */
package unnamed

/**
 * A scope holding the functions createFunctions makes for [containingClass], made once on first
 * use.
 */
abstract class FunctionsMemberScope(
    protected val storageManager: StorageManager,
    protected val containingClass: ClassDescriptor
) : MemberScope {
    /**
     * by lazy defaults to synchronized mode, so concurrent first lookups still call
     * createFunctions once.
     */
    private val functions by lazy { createFunctions() }

    abstract fun createFunctions(): List<SimpleFunctionDescriptor>

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        functions.filter { nameFilter(it.name) }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        functions.filter { it.name == name }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor<*>> = emptyList()
}
