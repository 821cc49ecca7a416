/*
 * Collects JSON elements by key, where a repeated key replaces and returns the earlier element,
 * then builds a JsonObject from the map.
 */
package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder {
    val a = mutableMapOf<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? {
        return a.put(key, element)
    }

    fun build(): JsonObject {
        return JsonObject(a)
    }
}
