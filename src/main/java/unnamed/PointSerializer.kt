/*
 * Serializes Point as a JSON object whose lat and lng fields hold floats, going through JSON
 * elements, not the descriptor's structure. serialize writes latitude and longitude under those
 * two keys, and deserialize reads them back into a Point.
 */
package unnamed

import com.algolia.search.model.search.Point
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.float
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

object PointSerializer : KSerializer<Point> {

    /**
     * The descriptor declares no elements, because both directions go through JSON elements.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("point")

    override fun deserialize(decoder: Decoder): Point {
        val obj = decoder.asJsonInput().jsonObject
        // getValue throws NoSuchElementException if either key is missing, and float throws if the
        // value is not a number.
        val lat = obj.getValue("lat").jsonPrimitive.float
        val lng = obj.getValue("lng").jsonPrimitive.float
        return Point(lat, lng)
    }

    override fun serialize(encoder: Encoder, value: Point) {
        val obj = buildJsonObject {
            put("lat", value.latitude)
            put("lng", value.longitude)
        }
        encoder.asJsonOutput().encodeJsonElement(obj)
    }

}
