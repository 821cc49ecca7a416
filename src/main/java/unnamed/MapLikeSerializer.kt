/*
 * Base serializer for map-like collections. serialize writes each entry as two consecutive
 * elements of one collection structure, and deserialize fills a builder from createBuilder and
 * converts it with toResult. Subclasses supply the builder, size, capacity and iteration hooks,
 * and the descriptor that every encode and decode call passes.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Base of the map serializers: entries are written as key, value pairs in iteration order and read
 * back into a mutable [Builder]; a repeated key keeps the last value.
 */
abstract class MapLikeSerializer<Key, Value, Collection, Builder : MutableMap<Key, Value>>(
    private val keySerializer: KSerializer<Key>,
    private val valueSerializer: KSerializer<Value>
) : KSerializer<Collection> {
    protected abstract fun createBuilder(): Builder
    protected abstract fun builderSize(builder: Builder): Int
    /**
     * Called only on the sequential path, with the entry count the decoder reports, before any
     * entry is read.
     */
    protected abstract fun checkCapacity(builder: Builder, size: Int)
    protected abstract fun Builder.toResult(): Collection
    protected abstract fun Collection.toBuilder(): Builder
    protected abstract fun Collection.size(): Int
    protected abstract fun Collection.entriesIterator(): Iterator<Map.Entry<Key, Value>>

    override fun serialize(encoder: Encoder, value: Collection) {
        // beginCollection receives the number of entries, not elements; 3 entries are written at
        // indices 0 to 5.
        val size = value.size()
        val composite = encoder.beginCollection(descriptor, size)
        var index = 0
        value.entriesIterator().forEach { (k, v) ->
            composite.encodeSerializableElement(descriptor, index++, keySerializer, k)
            composite.encodeSerializableElement(descriptor, index++, valueSerializer, v)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Collection {
        val builder = createBuilder()
        val composite = decoder.beginStructure(descriptor)
        // The format knows the entry count up front, so entries are read at fixed indices without
        // asking the decoder for each one.
        if (composite.decodeSequentially()) {
            val size = composite.decodeCollectionSize(descriptor)
            checkCapacity(builder, size)
            // Steps by two over element indices: size 3 reads keys at 0, 2 and 4 and their values
            // at 1, 3 and 5.
            for (index in 0 until size * 2 step 2) readEntry(composite, index, builder, sequential = true)
        } else {
            while (true) {
                // Otherwise the decoder names each key's index until it returns DECODE_DONE.
                val index = composite.decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                readEntry(composite, index, builder, sequential = false)
            }
        }
        composite.endStructure(descriptor)
        return builder.toResult()
    }

    private fun readEntry(composite: CompositeDecoder, index: Int, builder: Builder, sequential: Boolean) {
        val key = composite.decodeSerializableElement(descriptor, index, keySerializer)
        // On the non-sequential path the value's index is requested right after the key is read,
        // so both come as two decoder calls in that order.
        val valueIndex = if (sequential) index + 1 else composite.decodeElementIndex(descriptor)
        builder[key] = composite.decodeSerializableElement(descriptor, valueIndex, valueSerializer)
    }
}
