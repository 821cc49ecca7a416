package unnamed

/**
 * A Kotlin type: its constructor, whether it is marked nullable, its annotations and the members
 * it offers.
 */
abstract class KotlinType : KotlinTypeHolder {
    abstract val annotations: Annotations
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: MemberScope
}

/**
 * A type that can be rebuilt with another nullability.
 */
abstract class TypeBase : KotlinType() {
    abstract fun changeNullability(newNullability: Boolean): TypeBase
}

/**
 * A simple type that can be rebuilt with another nullability or other annotations.
 */
abstract class KotlinTypeDelegate : TypeBase() {
    abstract fun withNullability(newNullability: Boolean): KotlinTypeDelegate

    abstract fun withAnnotations(annotations: Annotations): KotlinTypeDelegate
}

/**
 * A type that answers everything from [delegate]; replaceDelegate rebuilds it around another one.
 */
abstract class DelegatingType : KotlinTypeDelegate() {
    abstract val delegate: KotlinTypeDelegate

    abstract fun replaceDelegate(delegate: KotlinTypeDelegate): DelegatingType

    abstract fun withNewAnnotations(newAnnotations: Annotations): DelegatingType

    override val annotations: Annotations get() = delegate.annotations
    override val isMarkedNullable: Boolean get() = delegate.isMarkedNullable
    override val memberScope: MemberScope get() = delegate.memberScope
    override val typeConstructor: TypeConstructor get() = delegate.typeConstructor
}
