/*
 * Reads a class descriptor's builtIns property and returns it unchanged.
 */
package unnamed

/**
 * Helpers over descriptors.
 */
object DescriptorUtils {
    fun getBuiltIns(descriptor: ClassDescriptor): KotlinBuiltIns = descriptor.builtIns
}
