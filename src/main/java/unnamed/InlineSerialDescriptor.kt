/*
 * Marks a generated serial descriptor as inline, with one element, and defines equality by serial
 * name, type parameters and each element's name and kind.
 */
package unnamed

internal class InlineSerialDescriptor(
    name: String,
    generatedSerializer: GenericSerializer<*>
) : GeneratedSerialDescriptor(name, generatedSerializer, elementsCount = 1) {

    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InlineSerialDescriptor) return false
        if (serialName != other.serialName) return false
        // Only another inline descriptor with matching type parameter descriptors can be equal.
        // Then the element counts must agree, and each element's serial name and kind must match.
        if (other.isInline && typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            val size = elementsCount
            if (size != other.elementsCount) return false
            for (i in 0 until size) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
                if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
            }
            return true
        }
        return false
    }

    override fun hashCode(): Int = 31 * super.hashCode()
}
