/*
 * Decodes a single JsonPrimitive as a tree with one element, tagged primitive. The constructor
 * pushes that tag so decodeElement accepts it. decodeElementIndex returns 0 every time, and
 * currentPrimitive returns the wrapped value.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class PrimitiveJsonDecoder(
    json: JsonConfig,
    private val value: JsonPrimitive
) : JsonTreeDecoder(json, value, null) {
    init {
        pushTag("primitive")
    }

    override fun decodeElement(tag: String): JsonElement {
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return currentPrimitive()
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0

    override fun currentPrimitive(): JsonPrimitive = value
}
