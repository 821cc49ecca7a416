package unnamed

/**
 * A function or property declared in, or inherited by, a class; [Kind] tells how it got there.
 */
interface CallableMemberDescriptor : DeclarationDescriptor {
    val extensionReceiverParameter: DeclarationDescriptor?

    enum class Kind { DECLARATION, FAKE_OVERRIDE, DELEGATION, SYNTHESIZED }
}
