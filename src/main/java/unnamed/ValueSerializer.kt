package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder

/**
 *  Serializer that writes values of type [T] through an [Encoder]
 */
interface ValueSerializer<in T> {
    val descriptor: SerialDescriptor
    /**
     * Because T is in-only, a serializer for a supertype can serve a subtype.
     */
    fun serialize(encoder: Encoder, value: T)
}
