package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 * Base of the serializers of primitive arrays (BooleanArray, FloatArray, ...): they are written as
 * a list of their elements and read into a growing [PrimitiveArrayBuilder], without boxing.
 */
abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>
) : CollectionLikeSerializer<Element, Array, Builder>() {
    final override val descriptor: SerialDescriptor = PrimitiveArrayDescriptor(primitiveSerializer.descriptor)

    protected abstract fun empty(): Array

    protected abstract fun writeContent(encoder: ElementEncoder, content: Array, size: Int)

    final override fun builder(): Builder = empty().toBuilder()
    final override fun Builder.builderSize(): Int = size()
    final override fun Builder.toResult(): Array = build()
    final override fun Builder.checkCapacity(size: Int) = ensureCapacity(size)
    final override fun Array.collectionIterator(): Iterator<Element> =
        throw UnsupportedOperationException("Primitive arrays are written without iterating boxed elements")

    final override fun readAll(decoder: CompositeDecoder, builder: Builder, startIndex: Int, size: Int) {
        for (index in 0 until size) readElement(decoder, startIndex + index, builder, checkIndex = false)
    }

    final override fun serialize(encoder: Encoder, value: Array) {
        val size = value.collectionSize()
        val composite = encoder.beginCollection(descriptor, size)
        writeContent(CompositeEncoderAdapter(composite), value, size)
        composite.endStructure(descriptor)
    }

    private class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ListLikeDescriptor(primitive) {
        override val serialName: String = "${primitive.serialName}Array"
    }
}

/**
 * A growable buffer of primitives: [ensureCapacity] makes room, [build] copies out the
 * [size] elements written so far.
 */
abstract class PrimitiveArrayBuilder<Array> {
    abstract fun size(): Int
    abstract fun ensureCapacity(requiredCapacity: Int = size() + 1)
    abstract fun build(): Array
}
