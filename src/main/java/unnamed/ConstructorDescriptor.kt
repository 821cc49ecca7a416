package unnamed

/**
 * A constructor; a class has at most one primary constructor.
 */
interface ConstructorDescriptor : CallableMemberDescriptor {
    val isPrimary: Boolean
}
