/*
 * Handles a distance as a plain Int with -1 as its fallback: a failed decode returns -1, and a
 * failed encode writes -1 instead.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object GeoDistanceSerializer : KSerializer<Int> {

  /**
   * The descriptor is a class kind with no elements, even though values are written as a bare Int.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("GeoDistance")

  override fun deserialize(decoder: Decoder): Int {
    var value = -1
    try {
      value = decoder.decodeInt()
    } catch (e: Exception) {
      // Keeps -1 when decoding fails
    }
    return value
  }

  override fun serialize(encoder: Encoder, value: Int) {
    try {
      encoder.encodeInt(value)
    } catch (e: Exception) {
      encoder.encodeInt(-1)
    }
  }
}
