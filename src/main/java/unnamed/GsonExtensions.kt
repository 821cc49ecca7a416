package unnamed

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/** This element as an object; null when it is missing or not an object (e.g. JSON null). */
val JsonElement?.asJsonObjectOrNull: JsonObject?
    get() = if (this != null && isJsonObject) asJsonObject else null

/** This element, which the caller has checked is present; throws [JsonParseException] if missing. */
fun <T : JsonElement> T?.nonNull(): T = this ?: throw JsonParseException("Expected a JSON element, found none")
