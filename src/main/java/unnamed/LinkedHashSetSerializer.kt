package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class LinkedHashSetSerializer<E>(eSerializer: KSerializer<E>) :
    AbstractCollectionSerializer<E, Set<E>, LinkedHashSet<E>>(eSerializer) {

    /**
     * The index is ignored. A duplicate element is dropped, so the set may hold fewer items than
     * were decoded, in first-seen order.
     */
    override val descriptor: SerialDescriptor = LinkedHashSetDescriptor(eSerializer.descriptor)

    // Creates an empty builder
    override fun builder(): LinkedHashSet<E> = LinkedHashSet()

    // Current number of elements in the builder
    override fun LinkedHashSet<E>.builderSize(): Int = size

    // A LinkedHashSet needs no capacity preparation
    override fun LinkedHashSet<E>.checkCapacity(size: Int) {}

    override fun LinkedHashSet<E>.insert(index: Int, element: E) {
        this += element
    }

    // Reuses the set when it already is a LinkedHashSet, copies it otherwise
    override fun Set<E>.toBuilder(): LinkedHashSet<E> = this as? LinkedHashSet<E> ?: LinkedHashSet(this)

    /**
     * Returns the builder itself, with no copy.
     */
    override fun LinkedHashSet<E>.toResult(): Set<E> = this
}
