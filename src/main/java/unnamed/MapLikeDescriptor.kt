/*
 * Describes a map-shaped structure to kotlinx.serialization with kind MAP and element names that
 * are decimal indices. Each element's descriptor is chosen by the parity of its index. Equality
 * and hashing use the serial name and both descriptors, so two instances built from the same three
 * parts compare equal.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/**
 * Descriptor of a map: entries are written as key, value, key, value..., so even indices are
 * keys ([keyDescriptor]) and odd ones values ([valueDescriptor]).
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
open class MapLikeDescriptor(
    override val serialName: String,
    val keyDescriptor: SerialDescriptor,
    val valueDescriptor: SerialDescriptor
) : SerialDescriptor {
    override val kind: SerialKind get() = StructureKind.MAP
    /**
     * Counts the two element roles, key and value, not the entries; the entry count is given per
     * value when encoding begins.
     */
    override val elementsCount: Int get() = 2

    override fun getElementName(index: Int): String = index.toString()

    /**
     * Inverse of getElementName: "3" gives 3, while a name such as "key" throws
     * IllegalArgumentException.
     */
    override fun getElementIndex(name: String): Int =
        name.toIntOrNull() ?: throw IllegalArgumentException("$name is not a valid map index")

    override fun isElementOptional(index: Int): Boolean = false

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor =
        if (index % 2 == 0) keyDescriptor else valueDescriptor

    override fun equals(other: Any?): Boolean =
        other is MapLikeDescriptor && serialName == other.serialName &&
            keyDescriptor == other.keyDescriptor && valueDescriptor == other.valueDescriptor

    /**
     * Mixes the same three parts that equals compares, so equal descriptors hash equally.
     */
    override fun hashCode(): Int = (serialName.hashCode() * 31 + keyDescriptor.hashCode()) * 31 + valueDescriptor.hashCode()

    override fun toString(): String = "$serialName($keyDescriptor, $valueDescriptor)"
}
