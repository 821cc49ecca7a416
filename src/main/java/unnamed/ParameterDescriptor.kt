/*
 * Describes one parameter: its type, its kind (instance, extension receiver or value), its
 * position, its name and its modifiers.
 */
package unnamed

interface ParameterDescriptor : DeclarationDescriptor {
    val type: KotlinType
    val kind: ParameterKind
    val isNoinline: Boolean
    val hasDefaultValue: Boolean
    val index: Int
    val name: String
    enum class ParameterKind {
        INSTANCE,
        EXTENSION_RECEIVER,
        VALUE;
    }
}
