package unnamed

import kotlinx.serialization.KSerializer

/**
 * Base serializer for [Collection] types.
 */
public abstract class AbstractCollectionSerializer<E, C : Collection<E>, B>(element: KSerializer<E>) :
    CollectionSerializer<E, C, B>(element) {

    override fun C.collectionIterator(): Iterator<E> = iterator()

    /**
     * Here size resolves to the collection's own member, not to this extension.
     */
    override fun C.collectionSize(): Int =
        this.size
}
