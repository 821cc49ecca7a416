package unnamed

/**
 * Represents a JVM [Annotation] argument.
 */
public sealed class AnnotationArgument(
    override val name: ct3,
) : tu2 {

    public companion object Factory {
        public fun create(value: Any, name: ct3): AnnotationArgument {
            val normalName = name
            // The ps4.h check runs first; anything that is not an annotation, array or class falls
            // through to gt4.
            return when {
                ps4.h(value.javaClass) -> et4(normalName, value as Enum<*>)
                value is Annotation -> ss4(normalName, value)
                value is Array<*> -> vs4(normalName, value)
                value is Class<*> -> at4(normalName, value)
                else -> gt4(normalName, value)
            }
        }
    }
}
