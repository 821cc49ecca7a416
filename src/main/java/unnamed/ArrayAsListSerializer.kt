/*
 * Serializes a typed array as a list: encoding reads the array's size and iterator, while decoding
 * fills an ArrayList builder by index and turns it back into an array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class ArrayAsListSerializer<ElementKlass : Any, Element : ElementKlass>(
        private val elementClass: Declaration<ElementKlass>,
        eSerializer: KSerializer<Element>
) : CollectionSerializer<Element, Array<Element>, ArrayList<Element>>(eSerializer) {
    override val descriptor: SerialDescriptor = ArrayClassDescriptor(eSerializer.descriptor)

    /**
     * Copies the array into a new ArrayList, so later inserts never change the source array.
     */
    override fun Array<Element>.toBuilder(): ArrayList<Element> = ArrayList(asList())

    override fun Array<Element>.collectionSize(): Int = size

    override fun Array<Element>.collectionIterator(): Iterator<Element> = iterator()

    /**
     * Generic element types are erased at runtime, so elementClass is passed to toNativeArray to
     * build the result array.
     */
    override fun ArrayList<Element>.toResult(): Array<Element> = toNativeArray(elementClass)

    override fun ArrayList<Element>.checkCapacity(size: Int) {
        ensureCapacity(size)
    }

    override fun ArrayList<Element>.builderSize(): Int = size

    override fun ArrayList<Element>.insert(index: Int, element: Element) {
        add(index, element)
    }

    override fun builder(): ArrayList<Element> = arrayListOf()
}
