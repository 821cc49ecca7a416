package unnamed

/**
 * A compiled module whose declarations a descriptor tree describes.
 */
interface ModuleDescriptor : DeclarationDescriptor
