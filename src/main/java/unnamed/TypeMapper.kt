package unnamed

/**
 * Rewrites types: substitute gives the replacement argument for a type, or null to keep it. By
 * default no annotations are dropped and types are prepared unchanged.
 */
abstract class TypeMapper {
    open val hasCapturedTypes: Boolean get() = false
    open val hasDynamicTypes: Boolean get() = false

    open fun filterAnnotations(annotations: Annotations): Annotations = annotations

    abstract fun substitute(typeReference: KotlinTypeHolder): TypeArgument?

    open fun isEmpty(): Boolean = false

    open fun prepareType(topLevelType: KotlinTypeHolder, position: TypePosition): KotlinTypeHolder = topLevelType
}
