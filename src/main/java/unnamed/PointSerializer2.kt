/*
 * Encodes an Algolia Point as a single comma-joined string with latitude first and longitude
 * second, and decodes it by matching commaPattern against that string.
 */
package unnamed

import com.algolia.search.model.search.Point
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PointStringSerializer : KSerializer<Point> {

    private val stringSerializer = String.serializer()

    /**
     * Descriptor of [Point].
     */
    override val descriptor: SerialDescriptor = stringSerializer.descriptor

    /**
     * Deserializes a string and produces a [Point].
     */
    override fun deserialize(decoder: Decoder): Point {
        // A string that commaPattern does not match throws NullPointerException at the !!
        // operator, and a non-numeric group throws NumberFormatException from toFloat.
        val result = commaPattern.find(stringSerializer.deserialize(decoder))!!.groupValues
        return PointFactory.toPoint(result[1].toFloat(), result[2].toFloat())
    }

    /**
     * Serializes [value] into a string.
     */
    override fun serialize(encoder: Encoder, value: Point) {
        // For latitude 48.5 and longitude 2.25 this writes 48.5,2.25.
        stringSerializer.serialize(encoder, "${value.latitude},${value.longitude}")
    }
}
