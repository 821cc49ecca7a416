/*
 * Describes a primitive type to kotlinx.serialization by its serial name and PrimitiveKind; it has
 * no child elements, so any element lookup fails.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@PublishedApi
@OptIn(SealedSerializationApi::class)
internal class PrimitiveSerialDescriptor(override val serialName: String, override val kind: PrimitiveKind) :
        SerialDescriptor {

    /**
     * Returns Nothing so it can serve as the body of every element accessor below; it throws
     * IllegalStateException whatever name or index was passed.
     */
    private fun throwPrimitiveError(): Nothing = throw IllegalStateException("Primitive descriptor does not have elements")

    /**
     * With zero elements there is no valid index, so all element lookups throw.
     */
    override val elementsCount: Int get() = 0

    override fun getElementIndex(name: String): Int = throwPrimitiveError()
    override fun getElementName(index: Int): String = throwPrimitiveError()
    override fun getElementAnnotations(index: Int): List<Annotation> = throwPrimitiveError()
    override fun getElementDescriptor(index: Int): SerialDescriptor = throwPrimitiveError()
    override fun isElementOptional(index: Int): Boolean = throwPrimitiveError()

    /**
     * Shows only the serial name, not the kind.
     */
    override fun toString(): String = "PrimitiveDescriptor($serialName)"
}
