/*
 * Gson deserializer that builds a Currency by handing the raw JSON element to CurrencyParser,
 * ignoring the target type and context.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class CurrencyDeserializer : JsonDeserializer<Currency> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Currency = CurrencyParser.parse(json)
}
