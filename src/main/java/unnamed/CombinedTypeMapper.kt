package unnamed

/**
 * Combines two [TypeMapper] instances into a single processing chain.
 *
 * This class allows for sequential processing where the output (annotations or types)
 * of the first mapper is passed as the input to the second mapper.
 * Instances are created through [combine], which skips empty mappers.
 *
 * @param first The first [TypeMapper] in the chain.
 * @param second The second [TypeMapper] in the chain.
 */
internal class CombinedTypeMapper private constructor(
    private val first: TypeMapper,
    private val second: TypeMapper,
) : TypeMapper() {
    
    /**
     * @return `true` if either the [first] or [second] mapper has captured types, otherwise `false`.
     */
    override val hasCapturedTypes: Boolean
        get() = first.hasCapturedTypes || second.hasCapturedTypes
    
    /**
     * @return `true` if either the [first] or [second] mapper has dynamic types, otherwise `false`.
     */
    override val hasDynamicTypes: Boolean
        get() = first.hasDynamicTypes || second.hasDynamicTypes
    
    /**
     * Sequentially filters annotations first by the [first] mapper, then by the [second] mapper.
     *
     * @param annotations The original annotations to filter.
     * @return The filtered [Annotations] object.
     */
    override fun filterAnnotations(annotations: Annotations): Annotations {
        // Order matters: the second mapper only sees annotations that the first mapper kept or
        // produced.
        val firstFiltered = first.filterAnnotations(annotations)
        return second.filterAnnotations(firstFiltered)
    }
    
    /**
     * Attempts to substitute a type by checking the [first] mapper, and if the result is `null`,
     * falls back to checking the [second] mapper.
     *
     * @param typeReference A reference to the Kotlin type to check.
     * @return The substituted type argument or `null` if neither mapper handles the type.
     */
    override fun substitute(typeReference: KotlinTypeHolder): TypeArgument? {
        // The first mapper wins for any type both can handle; the second is asked only when the
        // first returns null.
        return first.substitute(typeReference) ?: second.substitute(typeReference)
    }
    
    /**
     * A combined mapper is never empty, since [combine] only creates one from two non-empty mappers.
     *
     * @return always `false`.
     */
    override fun isEmpty(): Boolean = false
    
    /**
     * Prepares the top-level type by applying the [first] mapper's preparation logic
     * and then the [second] mapper's preparation logic.
     *
     * @param topLevelType The originating top-level Kotlin type.
     * @param position The context of the call.
     * @return The final prepared [KotlinTypeHolder] after both mappers have modified it.
     */
    override fun prepareType(topLevelType: KotlinTypeHolder, position: TypePosition): KotlinTypeHolder {
        // The second mapper prepares the first mapper's result, not the original type, and both
        // get the same position.
        val firstPrepared = first.prepareType(topLevelType, position)
        return second.prepareType(firstPrepared, position)
    }
    
    companion object {
        /**
         * Combines two [TypeMapper] instances.
         *
         * If one of the mappers is empty, the other one is returned as is;
         * only two non-empty mappers are wrapped into a [CombinedTypeMapper].
         *
         * @param first The first [TypeMapper].
         * @param second The second [TypeMapper].
         * @return A single [TypeMapper] representing the chain.
         */
        @JvmStatic
        fun combine(first: TypeMapper, second: TypeMapper): TypeMapper {
            // Empty mappers are never wrapped. This keeps a combined mapper's isEmpty() always
            // false. If both are empty, the second one is returned.
            return when {
                first.isEmpty() -> second
                second.isEmpty() -> first
                else -> CombinedTypeMapper(first, second)
            }
        }
    }
}
