package unnamed

/**
 * A reflected function or constructor.
 */
interface FunctionMember<out R> : CallableMember<R>
