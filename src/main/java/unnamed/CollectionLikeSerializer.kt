package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder

/**
 * Base of the collection serializers: a collection is read into a mutable [Builder] element by
 * element, then turned into the result. [deserialize] reads the size up front when the format
 * gives it, else element by element until the end of the structure.
 */
abstract class CollectionLikeSerializer<Element, Collection, Builder> : KSerializer<Collection> {
    protected abstract fun builder(): Builder
    protected abstract fun Builder.builderSize(): Int
    protected abstract fun Builder.toResult(): Collection
    protected abstract fun Collection.toBuilder(): Builder
    protected abstract fun Builder.checkCapacity(size: Int)
    protected abstract fun Collection.collectionSize(): Int
    protected abstract fun Collection.collectionIterator(): Iterator<Element>

    protected abstract fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int)

    protected abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean = true)

    override fun deserialize(decoder: Decoder): Collection {
        val builder = builder()
        val startIndex = builder.builderSize()
        val composite = CompositeDecoderAdapter(decoder.beginStructure(descriptor))
        if (composite.decodeSequentially()) {
            val size = composite.decodeElementCount(descriptor)
            builder.checkCapacity(size)
            readAll(composite, builder, startIndex, size)
        } else {
            while (true) {
                val index = composite.decodeElementIndex(descriptor)
                if (index == kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE) break
                readElement(composite, startIndex + index, builder)
            }
        }
        composite.endStructure(descriptor)
        return builder.toResult()
    }
}
