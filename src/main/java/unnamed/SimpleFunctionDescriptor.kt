package unnamed

/**
 * A plain (not constructor, not accessor) function.
 */
interface SimpleFunctionDescriptor : CallableMemberDescriptor {
    val name: Name
}
