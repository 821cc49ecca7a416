/*
 * Serializes List values by working on an ArrayList. Each builder hook maps to a single ArrayList
 * call, and toBuilder and toResult skip copying where they can.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A serializer for [ArrayList].
 */
internal class ArrayListSerializer<E>(element: KSerializer<E>) :
    AbstractCollectionSerializer<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: SerialDescriptor = ArrayListDescriptor(element.descriptor)

    override fun builder(): ArrayList<E> = ArrayList()

    override fun ArrayList<E>.builderSize(): Int = size

    override fun ArrayList<E>.checkCapacity(size: Int) = ensureCapacity(size)

    override fun ArrayList<E>.insert(index: Int, element: E) = add(index, element)

    /**
     * An input that is already an ArrayList is reused as it is, and any other List is copied into
     * a new ArrayList.
     */
    override fun List<E>.toBuilder(): ArrayList<E> = this as? ArrayList<E> ?: ArrayList(this)

    override fun ArrayList<E>.toResult(): List<E> = this
}
