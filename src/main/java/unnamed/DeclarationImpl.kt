package unnamed

/**
 * A reflected class: data() lists its members, constructors its constructors.
 */
abstract class DeclarationImpl<T : Any> : Declaration<T> {
    abstract val constructors: Collection<FunctionMember<T>>

    abstract fun data(): Data

    /** Members declared in the class itself and members including the inherited ones. */
    class Data(
        val declaredNonStaticMembers: Collection<CallableMember<*>>,
        val allNonStaticMembers: Collection<CallableMember<*>>
    )
}
