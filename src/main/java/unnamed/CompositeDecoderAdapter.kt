/*
 * Lets code written against the project's CompositeDecoder read from a kotlinx decoder. Each
 * property and method forwards its arguments unchanged to the wrapped decoder and returns its
 * result, so decoding behavior, errors and state all belong to the kotlinx decoder. One name
 * differs: decodeElementCount is served by kotlinx's decodeCollectionSize.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

/**
 * The project's [CompositeDecoder] over a kotlinx one: every call goes straight to [decoder].
 */
@OptIn(ExperimentalSerializationApi::class)
class CompositeDecoderAdapter(
    private val decoder: kotlinx.serialization.encoding.CompositeDecoder
) : CompositeDecoder {
    override val serializersModule: SerializersModule get() = decoder.serializersModule
    /**
     * Returns the next element's index in the descriptor, or kotlinx's
     * CompositeDecoder.DECODE_DONE when the structure has no more elements, so callers loop until
     * they get that value.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = decoder.decodeElementIndex(descriptor)
    /**
     * Maps to kotlinx's decodeCollectionSize, which gives the collection's size when the format
     * knows it up front and -1 otherwise. A -1 means callers must loop with decodeElementIndex
     * instead.
     */
    override fun decodeElementCount(descriptor: SerialDescriptor): Int = decoder.decodeCollectionSize(descriptor)
    override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeBooleanElement(descriptor, index)
    override fun decodeByteElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeByteElement(descriptor, index)
    override fun decodeCharElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeCharElement(descriptor, index)
    override fun decodeShortElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeShortElement(descriptor, index)
    override fun decodeIntElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeIntElement(descriptor, index)
    override fun decodeLongElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeLongElement(descriptor, index)
    override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeFloatElement(descriptor, index)
    override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeDoubleElement(descriptor, index)
    override fun decodeStringElement(descriptor: SerialDescriptor, index: Int) = decoder.decodeStringElement(descriptor, index)

    /**
     * previousValue goes through unchanged, so a format that merges into an earlier value at the
     * same index can still do so. The deserializer accepts null, and a null read from the input
     * comes back as null.
     */
    override fun <T> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T? = decoder.decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)

    /**
     * Same forwarding as the nullable variant, but the deserializer's result is not nullable.
     */
    override fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T = decoder.decodeSerializableElement(descriptor, index, deserializer, previousValue)

    override fun endStructure(descriptor: SerialDescriptor) = decoder.endStructure(descriptor)
    /**
     * When this returns true, the kotlinx contract lets the caller read elements in index order,
     * with decodeElementCount giving the count, instead of asking decodeElementIndex for each one.
     */
    override fun decodeSequentially(): Boolean = decoder.decodeSequentially()
}
