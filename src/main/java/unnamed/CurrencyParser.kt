package unnamed

import com.google.gson.JsonElement

/**
 * Reads a currency given either as a code string ("EUR") or as an object with a "code" field.
 */
object CurrencyParser {
    fun parse(json: JsonElement?): Currency = when {
        json == null || json.isJsonNull -> Currency.default
        json.isJsonPrimitive -> Currency.fromCode(json.asString)
        json.isJsonObject -> Currency.fromCode(json.asJsonObject["code"]?.takeIf { it.isJsonPrimitive }?.asString)
        else -> Currency.default
    }
}
