/*
 * Wraps a serial descriptor so that it reports itself as nullable and appends a question mark to
 * its serial name. Every other property and element query is forwarded to the wrapped descriptor,
 * except the element-name set, which is copied once at construction. Equality and hashing depend
 * only on the wrapped descriptor.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames

@OptIn(SealedSerializationApi::class)
internal class NullableSerialDescriptor(val original: SerialDescriptor) : SerialDescriptor, NamesCache {

    override val isNullable: Boolean
        get() = true

    /**
     * A wrapped descriptor named Foo is reported as Foo?.
     */
    private val nullableSerialName: String = original.serialName + "?"
    /**
     * Copied once, so allElementNames does not ask the wrapped descriptor on each call.
     */
    private val elementNames: Set<String> = original.elementNames.toSet()

    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override val kind: SerialKind get() = original.kind
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override val annotations: List<Annotation> get() = original.annotations
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun allElementNames(): Set<String> = elementNames
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override val serialName: String get() = nullableSerialName
    override val isInline: Boolean get() = original.isInline

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A wrapper never equals the bare descriptor it wraps, even though they share every
        // element.
        if (other !is NullableSerialDescriptor) return false
        if (original != other.original) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplying by 31 gives the wrapper a hash different from its original's, except when
        // that hash is zero.
        return original.hashCode() * 31
    }

    override fun toString(): String = "$original?"
}
