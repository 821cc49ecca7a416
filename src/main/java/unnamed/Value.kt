package unnamed

/**
 * A compile-time constant holding [value]; toKotlinType gives its type within a module.
 */
abstract class Value<out T>(open val value: T) {
    abstract fun toKotlinType(module: ModuleDescriptor): KotlinType

    override fun toString(): String = value.toString()
}
