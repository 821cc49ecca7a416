package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder

/**
 * Deserializes values of type [T] and describes their serial form.
 */
interface ObjectSerializer<T> {
  /**
   * Describes the serial form that deserialize expects to read.
   */
  val descriptor: SerialDescriptor
  fun deserialize(decoder: Decoder): T
}
