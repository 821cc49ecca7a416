package unnamed

/**
 * Visits declarations; each visit returns an [R] and gets [D] passed along.
 */
abstract class DeclarationVisitor<R, D> {
    abstract fun visitPropertyDescriptor(descriptor: PropertyDeclaration, data: D): R

    abstract fun visitFieldDescriptor(descriptor: FieldDeclaration, data: D): R
}
