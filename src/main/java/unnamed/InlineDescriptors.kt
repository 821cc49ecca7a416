package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Descriptors of inline (value) classes that wrap one primitive.
 */
object InlineDescriptors {
    /** An inline descriptor named [name] whose one element is [primitiveSerializer]'s value. */
    fun <T> inlinePrimitiveDescriptor(name: String, primitiveSerializer: KSerializer<T>): SerialDescriptor =
        InlineSerialDescriptor(name, object : GenericSerializer<T> {
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(primitiveSerializer)
            override val descriptor: SerialDescriptor get() = throw IllegalStateException("unused")
            override fun serialize(encoder: Encoder, value: T) = throw IllegalStateException("unused")
            override fun deserialize(decoder: Decoder): T = throw IllegalStateException("unused")
        }).apply { addElement(name, isOptional = false) }
}
