package unnamed

/**
 * A reflected function made from its [descriptor].
 */
class FunctionMemberImpl<out R>(override val descriptor: CallableMemberDescriptor) : FunctionMember<R>
