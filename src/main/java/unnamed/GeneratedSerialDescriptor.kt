/*
 * Class-kind serial descriptor whose element names and optionality are filled in by calls to
 * addElement in index order, while element descriptors and type parameter descriptors come lazily
 * from the generating serializer. Once the last element has been added, a name-to-index map is
 * built that backs getElementIndex and allElementNames, so name lookups made before that see no
 * elements. Equality compares the serial name, the type parameter descriptors, the element count
 * and each element's descriptor name and kind.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

@OptIn(SealedSerializationApi::class)
open class GeneratedSerialDescriptor(
        override val serialName: String,
        private val generatedSerializer: GenericSerializer<*>? = null,
        final override val elementsCount: Int
) : SerialDescriptor, NamesCache {

    override val kind: SerialKind get() = StructureKind.CLASS

    /**
     * Each slot holds the placeholder until addElement writes the real name at that index.
     */
    private val elementNames: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    override fun getElementName(index: Int): String = elementNames[index]

    /**
     * Starts at -1 so the first addElement writes slot 0; calling addElement more than
     * elementsCount times overflows the arrays and throws.
     */
    private var elementIndex: Int = -1
    private val elementAnnotations: Array<MutableList<Annotation>?> = arrayOfNulls(elementsCount)
    private val elementOptionality: BooleanArray = BooleanArray(elementsCount)

    /**
     * Without a generated serializer this is empty, so getElementDescriptor throws for every
     * index.
     */
    private val childSerializers: Array<KSerializer<*>> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.childSerializers() ?: SerializerArrays.EMPTY
    }

    /**
     * Computed on first access; PUBLICATION mode lets racing first readers compute it
     * concurrently, but all of them see one stored result.
     */
    internal val typeParameterDescriptors: Array<SerialDescriptor> by lazy(LazyThreadSafetyMode.PUBLICATION) {
        generatedSerializer?.typeParametersSerializers()?.map { it.descriptor }.descriptorArray()
    }

    /**
     * Computed once and cached, so later hashCode calls do not walk the elements again.
     */
    private val hashCode: Int by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SerialDescriptorHasher.computeHash(this, typeParameterDescriptors)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            // Element names and optionality are not compared, only each child descriptor's serial
            // name and kind.
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCode

    /**
     * A descriptor named Point with elements x and y of kotlin.Int prints as Point(x: kotlin.Int,
     * y: kotlin.Int).
     */
    override fun toString(): String = (0 until elementsCount).joinToString(", ", "$serialName(", ")") { i ->
        getElementName(i) + ": " + getElementDescriptor(i).serialName
    }

    override fun getElementAnnotations(index: Int): List<Annotation> =
            elementAnnotations[index].orEmpty()

    override fun getElementDescriptor(index: Int): SerialDescriptor =
            childSerializers[index].descriptor

    override fun isElementOptional(index: Int): Boolean =
            elementOptionality[index]

    fun addElement(name: String, isOptional: Boolean) {
        elementIndex = elementIndex.inc()
        elementNames[elementIndex] = name
        elementOptionality[elementIndex] = isOptional
        elementAnnotations[elementIndex] = null
        // With elementsCount 3, only the third call (index 2) builds the map; with duplicate names
        // the later index wins.
        if (elementIndex == elementsCount - 1) {
            indices = buildIndexMap()
        }
    }

    private fun buildIndexMap(): Map<String, Int> {
        val indices = HashMap<String, Int>()
        for (i in elementNames.indices) {
            indices[elementNames[i]] = i
        }
        return indices
    }

    /**
     * Stays empty until the last element is added, so getElementIndex returns -3 for any name
     * before then.
     */
    private var indices: Map<String, Int> = emptyMap()

    override fun allElementNames(): Set<String> = indices.keys

    // -3 is returned for names that have no element
    override fun getElementIndex(name: String): Int = indices[name] ?: -3

    private var annotationsBacking: List<Annotation>? = null

    override val annotations: List<Annotation> get() = annotationsBacking.orEmpty()
}
