/*
 * Serializes UByte as an inline-wrapped signed byte. toByte and toUByte reinterpret the same eight
 * bits, so 200u is written as -56 and read back as 200u.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UByteSerializer : KSerializer<UByte> {
    public override val descriptor: SerialDescriptor =
        InlineDescriptors.inlinePrimitiveDescriptor("kotlin.UByte", Byte.serializer())

    public override fun deserialize(decoder: Decoder): UByte =
        decoder.decodeInline(descriptor).decodeByte().toUByte()

    public override fun serialize(encoder: Encoder, value: UByte): Unit =
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
}
