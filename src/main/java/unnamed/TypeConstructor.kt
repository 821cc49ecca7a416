package unnamed

/**
 * What a type is built from: a class, type parameter or special constructor; declarationDescriptor
 * is null for constructors that no declaration stands behind.
 */
interface TypeConstructor {
    val declarationDescriptor: DeclarationDescriptor?
}
