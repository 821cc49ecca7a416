/*
 * Serializes Unit by passing every call to the library's built-in Unit serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UnitSerializer : KSerializer<Unit> {
    private val unitSerializer = Unit.serializer()

    override fun serialize(encoder: Encoder, value: Unit) {
        unitSerializer.serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder) {
        unitSerializer.deserialize(decoder)
    }

    /**
     * Read from the built-in serializer on each access, so it always matches the descriptor that
     * serializer uses.
     */
    override val descriptor: SerialDescriptor
        get() = unitSerializer.descriptor
}
