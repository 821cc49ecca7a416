/*
 * Turns a Model into JSON text and back using the shared DefaultJson setup.
 */
package unnamed

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

object ModelJsonCodec {
    fun serialize(input: Model): String = DefaultJson.encodeToString(input)
    fun deserialize(input: String): Model = DefaultJson.decodeFromString(input)
}
