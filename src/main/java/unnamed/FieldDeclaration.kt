package unnamed

/**
 * A Java field seen as a declaration.
 */
interface FieldDeclaration : DeclarationDescriptor
