/*
 * Holds a fixed serialization descriptor built from a DescriptorBuilder's element names,
 * descriptors, annotations and optional flags, copied into arrays. Per-element lookups index
 * straight into those arrays, and names map back to indices through a map built once. Equality and
 * hashing both use the serial name, the type parameters, and each element's serial name and kind.
 * The hash is computed by SerialDescriptorHasher on first use and then reused.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(SealedSerializationApi::class)
class GeneratedSerialDescriptor2(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: DescriptorBuilder,
): SerialDescriptor, CachedNames {
    override val elementNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNamesArray: Array<String> = builder.elementNames.toTypedArray()
    override val annotations: List<Annotation> = builder.annotations
    private val elementDescriptors: Array<SerialDescriptor> = builder.elementDescriptors.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * Built in builder order, so a name the builder lists twice maps to the last index it appears
     * at.
     */
    private val indexByName: Map<String, Int> = elementNamesArray.withIndex().associateBy({ it.value }, { it.index })

    override fun getElementName(index: Int): String = elementNamesArray[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor2) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        // Element names and annotations are not compared, only each element descriptor's serial
        // name and kind, which are the fields the hash covers.
        for (index in 0 until elementsCount) {
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }


    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]


    // -3 is returned for a name that is not an element of this descriptor
    @Suppress("ReplaceGetOrSet")
    override fun getElementIndex(name: String): Int = indexByName.getOrElse(name) { -3 }

    override fun hashCode(): Int = computeHashCode()

    fun computeHashCode(): Int = hashCodeLazy

    override fun toString(): String = (0 until elementsCount).joinToString(
        ", ",
        prefix = "$serialName(", postfix = ")"
    ) { getElementName(it) + ": " + getElementDescriptor(it).serialName }

    /**
     * Declared after the other members; the lazy hash below reads it only when first requested, so
     * construction has finished by then.
     */
    private val typeParameterDescriptors: Array<SerialDescriptor> = typeParameters.toTypedArray()
    private val hashCodeLazy: Int by lazy { SerialDescriptorHasher.computeHash(this, typeParameterDescriptors) }
}
