package unnamed

/**
 * Which kinds of declarations a scope query wants.
 */
interface DescriptorKindFilter
