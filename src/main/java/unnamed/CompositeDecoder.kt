/*
 * Declares the reading side of a structured decode. A caller asks for the next element index,
 * reads that element with the typed method matching its kind, and calls endStructure once done.
 * The default methods report an unknown element count and no sequential mode, so implementations
 * override them only when they know more.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule

public interface CompositeDecoder {
    public val serializersModule: SerializersModule

    public fun decodeElementIndex(descriptor: SerialDescriptor): Int

    // -1 when the element count is not known in advance
    public fun decodeElementCount(descriptor: SerialDescriptor): Int = -1

    public fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean

    public fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte

    public fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char

    public fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short

    public fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int

    public fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long

    public fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float

    public fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double

    public fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    /**
     * Nullable variant of decodeSerializableElement for elements that may be null; previousValue
     * carries a value already decoded for the same index, if there is one.
     */
    public fun <T : Any?> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T?

    public fun <T : Any?> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T? = null,
    ): T

    public fun endStructure(descriptor: SerialDescriptor)

    /**
     * Returning true tells the caller it may read elements in descriptor order without asking
     * decodeElementIndex first.
     */
    public fun decodeSequentially(): Boolean = false
}
