package unnamed

/**
 * The built-in types of a module, such as Any.
 */
interface KotlinBuiltIns {
    val anyType: KotlinType
}
