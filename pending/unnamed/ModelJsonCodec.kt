package unnamed

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Both directions use the same configuration returned by json().
 */
object ModelJsonCodec {
    fun serialize(input: Model): String = json().encodeToString(input)
    fun deserialize(input: String): Model = json().decodeFromString(input)
}
