package unnamed

/**
 * The kinds of class-like declarations.
 */
enum class DeclarationKind { CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT }
