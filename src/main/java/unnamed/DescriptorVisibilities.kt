package unnamed

/**
 * Who may see a declaration.
 */
enum class DescriptorVisibilities { PUBLIC, PROTECTED, INTERNAL, PRIVATE }
