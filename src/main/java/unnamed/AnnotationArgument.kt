package unnamed

/**
 * Represents a JVM [Annotation] argument.
 */
public sealed class AnnotationArgument(
    override val name: Name,
) : JavaAnnotationArgument {

    public companion object Factory {
        public fun create(value: Any, name: Name): AnnotationArgument {
            val normalName = name
            // The enum check runs first; anything that is not an annotation, array or class falls
            // through to a literal.
            return when {
                Enum::class.java.isAssignableFrom(value.javaClass) -> EnumArgument(normalName, value as Enum<*>)
                value is Annotation -> AnnotationValueArgument(normalName, value)
                value is Array<*> -> ArrayArgument(normalName, value)
                value is Class<*> -> ClassArgument(normalName, value)
                else -> LiteralArgument(normalName, value)
            }
        }
    }
}
