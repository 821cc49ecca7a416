/*
 * Builds one member scope over several types by chaining their distinct member scopes. When there
 * is more than one scope, it wraps the chain so that every lookup is filtered through
 * selectMostSpecificInEachOverridableGroup. Each override first collects results from the
 * delegated chained scope via super and then reduces them with the identity selector. The private
 * constructor leaves create as the only way to build one.
 */
package unnamed

class CompositeMemberScope private constructor(
    private val debugName: String,
    override val scope: MemberScope,
) : DelegatingMemberScope() {

    /**
     * Only callable members go through the reduction; all other descriptors are appended
     * unchanged. The cast is needed because partition keeps the wider element type even though its
     * predicate checked for CallableMemberDescriptor.
     */
    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        super.getContributedDescriptors(kindFilter, nameFilter).partition { it is CallableMemberDescriptor }
            .let { (callables, others) ->
                @Suppress("UNCHECKED_CAST")
                (callables as Collection<CallableMemberDescriptor>)
                    .selectMostSpecificInEachOverridableGroup { this } + others
            }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<SimpleFunctionDescriptor> =
        super.getContributedFunctions(name, location)
            .selectMostSpecificInEachOverridableGroup { this }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor<*>> =
        super.getContributedVariables(name, location).selectMostSpecificInEachOverridableGroup { this }

    companion object Factory {
        @JvmStatic
        fun create(message: String, types: Collection<KotlinType>): MemberScope {
            // toSet drops equal scopes, so two types that share one member scope count only once.
            val scopes = types.map { it.memberScope }.toSet()

            val chainedScope = ChainedMemberScope.create(message, scopes)

            // A single scope needs no intersection wrapper
            if (scopes.size <= 1) {
                // This branch is also taken for an empty types collection, since a size of zero
                // passes the check.
                return chainedScope
            }

            return CompositeMemberScope(message, chainedScope)
        }
    }
}
