/*
 * Lets code written against the project's ElementEncoder write into a kotlinx CompositeEncoder.
 * The primitive, default-check and end-of-structure calls forward unchanged. The two
 * serializable-element calls first wrap the project's ValueSerializer as a kotlinx
 * SerializationStrategy, so nested values reach the kotlinx encoder in the form it expects.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder

/**
 * The project's [ElementEncoder] over a kotlinx [CompositeEncoder]: every call goes straight to
 * [encoder].
 */
@OptIn(ExperimentalSerializationApi::class)
class CompositeEncoderAdapter(private val encoder: CompositeEncoder) : ElementEncoder {
    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) = encoder.encodeShortElement(descriptor, index, value)
    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) = encoder.encodeDoubleElement(descriptor, index, value)
    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) = encoder.encodeLongElement(descriptor, index, value)
    override fun endStructure(descriptor: SerialDescriptor) = encoder.endStructure(descriptor)
    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) = encoder.encodeCharElement(descriptor, index, value)
    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) = encoder.encodeByteElement(descriptor, index, value)
    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) = encoder.encodeFloatElement(descriptor, index, value)
    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) = encoder.encodeIntElement(descriptor, index, value)
    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) = encoder.encodeBooleanElement(descriptor, index, value)
    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) = encoder.encodeStringElement(descriptor, index, value)
    /**
     * Forwards the format's choice of whether an element whose value equals its default should
     * still be written, so callers that check first can skip such elements the same way kotlinx
     * serializers do.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int) = encoder.shouldEncodeElementDefault(descriptor, index)

    /**
     * kotlinx takes only a SerializationStrategy, so the project serializer is wrapped per call
     * before the element is written at index.
     */
    override fun <T> encodeSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: ValueSerializer<T>, value: T) =
        encoder.encodeSerializableElement(descriptor, index, serializer.asStrategy(), value)

    /**
     * T is bounded to Any while value may be null. The kotlinx encoder handles a null value itself
     * and uses the wrapped serializer only for a non-null one.
     */
    override fun <T : Any> encodeNullableSerializableElement(descriptor: SerialDescriptor, index: Int, serializer: ValueSerializer<T>, value: T?) =
        encoder.encodeNullableSerializableElement(descriptor, index, serializer.asStrategy(), value)

    /**
     * Builds a fresh adapter on every call. Its descriptor and serialize both delegate to the
     * receiving ValueSerializer, so the kotlinx encoder calls back into the project serializer
     * with its own Encoder.
     */
    private fun <T> ValueSerializer<T>.asStrategy() = object : SerializationStrategy<T> {
        // this@asStrategy names the ValueSerializer receiver. A bare descriptor here would refer
        // to the object's own property and call itself forever.
        override val descriptor: SerialDescriptor get() = this@asStrategy.descriptor
        override fun serialize(encoder: Encoder, value: T) = this@asStrategy.serialize(encoder, value)
    }
}
