package unnamed

/**
 * Something declared in Kotlin code: a class, function, property or parameter.
 */
interface DeclarationDescriptor
