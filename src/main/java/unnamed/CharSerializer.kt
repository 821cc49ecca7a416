/*
 * Serializes a Char as a primitive CHAR value, handing encoding and decoding straight to the
 * encoder's and decoder's char methods.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Primitive [KSerializer] for [Char] type.
 */
object CharSerializer : KSerializer<Char> {
    /**
     * The serial name kotlin.Char identifies this descriptor to formats.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)
    override fun serialize(encoder: Encoder, value: Char) = encoder.encodeChar(value)
    override fun deserialize(decoder: Decoder): Char = decoder.decodeChar()
}
