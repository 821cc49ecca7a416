/*
 * Describes the read-only shape of a declaration typed by its default value T: its names, members,
 * modifier flags and an accepts check on any value.
 */
package unnamed

public interface Declaration<out T> : Annotated, DeclarationDescriptor, Named {

    public val name: String

    public val label: String

    public val members: Collection<DeclarationMember<*>>

    public val isAbstract: Boolean

    public val isFinal: Boolean

    public val isOpen: Boolean

    public val defaultValue: T?

    public override fun hashCode(): Int

    public fun accepts(value: Any?): Boolean
}
