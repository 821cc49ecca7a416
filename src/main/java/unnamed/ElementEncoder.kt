/*
 * Writes the elements of a structure one at a time. Each call takes the structure's descriptor and
 * the element's index in it. There is one method per primitive kind, two for nested values passed
 * with a ValueSerializer, and endStructure to close the structure.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

interface ElementEncoder {
    fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short)

    fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double)

    fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long)

    fun endStructure(descriptor: SerialDescriptor)

    fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<T>,
        value: T,
    )

    fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char)

    fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte)

    fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float)

    fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int)

    fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean)

    fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String)

    /**
     * Takes a serializer for the non-null type T while allowing the value itself to be null.
     */
    fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: ValueSerializer<T>,
        value: T?,
    )

    /**
     * By default every element's default value is written; an implementation returns false here to
     * skip it.
     */
    fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean = true
}
