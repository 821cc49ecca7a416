/*
 * Encodes a ClientDate as its raw string and decodes it through the library's own ClientDate
 * serializer.
 */
package unnamed

import com.algolia.search.model.ClientDate
import com.algolia.search.serialize.KSerializerClientDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Serializer for [ClientDate] class.
 */
internal object ClientDateSerializer : KSerializer<ClientDate> {

    private val STRING_SERIALIZER =
        String.serializer()

    /**
     * Reuses the string descriptor, so the date is declared as a plain string field.
     */
    override val descriptor: SerialDescriptor = STRING_SERIALIZER.descriptor

    override fun serialize(encoder: Encoder, value: ClientDate) {
        return STRING_SERIALIZER.serialize(encoder, value.raw)
    }

    override fun deserialize(decoder: Decoder): ClientDate {
        // The element is read as JSON, and decoding is handed to KSerializerClientDate through
        // DefaultJson, so any format that serializer accepts is also accepted here.
        val input = decoder.asJsonInput()
        return DefaultJson.decodeFromJsonElement(KSerializerClientDate, input)
    }
}
