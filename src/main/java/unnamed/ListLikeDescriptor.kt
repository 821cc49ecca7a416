/*
 * Describes list-shaped collections to the serialization library as LIST structures, with one
 * element descriptor shared by every index; subclasses supply only serialName. Two descriptors are
 * equal when both the element descriptor and serialName match, so sets and lists of the same
 * element type stay distinct.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a list-shaped collection: one element slot per index, every slot described by
 * [elementDescriptor]. Element names are the indices as text.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
abstract class ListLikeDescriptor(val elementDescriptor: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.LIST
    override val elementsCount: Int get() = 1

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Parses the name back to its index, the reverse of getElementName: "3" gives 3, and "x"
     * throws IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid list index")

    override fun isElementOptional(index: Int): Boolean = false

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptor

    override fun equals(other: Any?): Boolean =
        other is ListLikeDescriptor && elementDescriptor == other.elementDescriptor && serialName == other.serialName

    /**
     * Combines the same two values that equals compares, so equal descriptors always get equal
     * hashes.
     */
    override fun hashCode(): Int = elementDescriptor.hashCode() * 31 + serialName.hashCode()

    override fun toString(): String = "$serialName($elementDescriptor)"
}
