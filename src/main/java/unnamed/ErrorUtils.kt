package unnamed

/**
 * Types that stand in where a real type could not be worked out.
 */
object ErrorUtils {
    /** A type with no members and no declaration behind it, labelled with [message]. */
    fun createErrorType(message: String): KotlinType = ErrorType(message)

    private class ErrorType(private val message: String) : KotlinType() {
        override val annotations: Annotations get() = Annotations.empty()
        override val isMarkedNullable: Boolean get() = false
        override val memberScope: MemberScope = ChainedMemberScope.create(message, emptyList())
        override val typeConstructor: TypeConstructor = object : SpecialType {
            override val declarationDescriptor: DeclarationDescriptor? get() = null

            override fun toString(): String = message
        }

        override fun toString(): String = message
    }
}
