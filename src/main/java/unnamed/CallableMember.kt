package unnamed

/**
 * A reflected function or property and the descriptor it was built from.
 */
interface CallableMember<out R> : DeclarationMember<R> {
    val descriptor: CallableMemberDescriptor
}
