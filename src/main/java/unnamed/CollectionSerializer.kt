/*
 * Serializes collections element by element and decodes them by inserting each decoded element
 * into a builder at its index. Subclasses supply the descriptor and the insert operation.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for Collection and its descendants types.
 * Element in this context means entry of this collections, not an entry of particular implementation.
 * See [CollectionLikeSerializer].
 */
public sealed class CollectionSerializer<Element, Collection, Builder>(
    private val elementSerializer: KSerializer<Element>
) : CollectionLikeSerializer<Element, Collection, Builder>() {
    override fun serialize(encoder: Encoder, value: Collection) {
        // The size written up front bounds the loop, so the iterator must yield at least that many
        // elements.
        val size = value.collectionSize()
        val composite = encoder.beginCollection(descriptor, size)
        val iterator = value.collectionIterator()
        for (index in 0 until size) {
            composite.encodeNullableSerializableElement(descriptor, index, elementSerializer, iterator.next())
        }
        composite.endStructure(descriptor)
    }

    final override fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        // Sequential reading needs a known count, and a negative size means none was reported.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        for (index in 0 until size) {
            // Indices continue from startIndex: for example, startIndex 3 and size 2 read indices
            // 3 and 4.
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean) {
        builder.insert(index, decoder.decodeSerializableElement(descriptor, index, elementSerializer))
    }

    abstract override val descriptor: SerialDescriptor
    abstract fun Builder.insert(index: Int, element: Element)
}
