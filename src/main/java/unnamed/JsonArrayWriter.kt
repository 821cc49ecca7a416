/*
 * Collects encoded elements into a JsonArray. Each element's tag is its index as a string, which
 * putElement parses back and uses as the insert position. Elements must therefore arrive with
 * indexes no greater than the current size.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

internal class JsonArrayWriter(json: JsonConfig, nodeConsumer: (JsonElement) -> Unit) : JsonTreeWriter(json, nodeConsumer) {
    private val elements = ArrayList<JsonElement>()

    override fun putElement(key: String, element: JsonElement) {
        val idx = key.toInt()
        elements.add(idx, element)
    }

    override fun elementTag(descriptor: SerialDescriptor, index: Int): String = index.toString()

    override fun build(): JsonElement {
        return JsonArray(elements)
    }
}
