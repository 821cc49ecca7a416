package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

/**
 * Collects the elements of one JSON structure under their tags, then hands the built element to
 * [nodeConsumer] when [endStructure] is called.
 */
abstract class JsonTreeWriter(
    protected val json: JsonConfig,
    private val nodeConsumer: (JsonElement) -> Unit
) {
    abstract fun putElement(key: String, element: JsonElement)

    abstract fun elementTag(descriptor: SerialDescriptor, index: Int): String

    abstract fun build(): JsonElement

    fun writeElement(descriptor: SerialDescriptor, index: Int, element: JsonElement) =
        putElement(elementTag(descriptor, index), element)

    fun endStructure() = nodeConsumer(build())
}
