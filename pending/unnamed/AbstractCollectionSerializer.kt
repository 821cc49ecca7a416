package unnamed

import kotlinx.serialization.KSerializer

/**
 * Base serializer for [Collection] types.
 */
public abstract class AbstractCollectionSerializer<E, C : Collection<E>, B>(element: KSerializer<E>) :
    CollectionSerializer<E, C, B>(element) {

    override fun C.iterate(): Iterator<E> = iterator()

    /**
     * Inside this getter, size resolves to the collection's own member, not to this extension.
     */
    override val C.size: Int
        get() = this.size
}
