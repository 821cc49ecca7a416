package unnamed

/**
 * A class: thisAsReceiverParameter is the implicit `this` of its members, builtIns the built-in
 * types of its module.
 */
interface ClassDescriptor : DeclarationDescriptor {
    val thisAsReceiverParameter: DeclarationDescriptor
    val builtIns: KotlinBuiltIns
}
