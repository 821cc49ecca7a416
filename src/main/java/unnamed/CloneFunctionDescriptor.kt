/*
 * Supplies a class's member scope with one synthetic clone() function that is public, open, takes
 * no parameters and returns Any.
 */
package unnamed

class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : FunctionsMemberScope(storageManager, containingClass) {
    override fun createFunctions(): List<SimpleJvmFunctionDescriptor> = listOf(
        SimpleFunctionDescriptorImpl.create(containingClass, Annotations.Companion.empty(), cloneName, CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE).apply {
            // In order: no extension receiver, the class itself as dispatch receiver, no type
            // parameters, no value parameters, and Any from the class's built-ins as return type.
            initialize(null, containingClass.thisAsReceiverParameter, emptyList(), emptyList(), DescriptorUtils.getBuiltIns(containingClass).anyType, Modality.OPEN, DescriptorVisibilities.PUBLIC)
        }
    )

    companion object {
        val cloneName = Name.identifier("clone")
    }
}
