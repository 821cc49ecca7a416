package unnamed

/**
 * A class-like declaration and the [kind] of class it is.
 */
interface ClassDeclaration : DeclarationDescriptor {
    val kind: DeclarationKind
}
