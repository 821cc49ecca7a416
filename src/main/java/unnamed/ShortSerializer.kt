/*
 * A kotlinx.serialization serializer for Short that reads and writes the value as a primitive
 * short through the decoder and encoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ShortSerializer : KSerializer<Short> {
    /**
     * The serial name "kotlin.Short" and the SHORT kind mark the value as a primitive for every
     * format.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT)

    override fun deserialize(decoder: Decoder): Short =
        decoder.decodeShort()

    override fun serialize(encoder: Encoder, value: Short) =
        encoder.encodeShort(value)
}
