package unnamed

/**
 * A property: its receivers (null when it has none) and whether it is a var.
 */
interface PropertyDeclaration : DeclarationDescriptor {
    fun dispatchReceiver(): DeclarationDescriptor?

    fun extensionReceiver(): DeclarationDescriptor?

    fun isVar(): Boolean
}
