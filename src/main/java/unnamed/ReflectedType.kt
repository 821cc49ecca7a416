package unnamed

/**
 * A reflected type backed by a descriptor-level [type].
 */
interface ReflectedType {
    val type: KotlinType
}
