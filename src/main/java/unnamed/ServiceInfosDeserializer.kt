/*
 * Gson deserializer for ServiceInfos. It reads the top-level currency through its own Gson, or
 * uses Currency.getDefault() when the key is absent. It then deserializes the express entry
 * through the calling context, first adding that currency's code3 when the entry has no currency.
 */
package unnamed

import com.syvolix.client.domain.model.ServiceInfo
import com.syvolix.client.domain.model.ServiceInfos
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class ServiceInfosDeserializer : JsonDeserializer<ServiceInfos> {
    /**
     * Only this instance knows CurrencyDeserializer; the passed context is used for ServiceInfo.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(Currency::class.java, CurrencyDeserializer()).create()
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ServiceInfos {
        val jo = json.asJsonObjectOrNull
        val currency = if (jo?.has("currency").orFalse()) {
            gson.fromJson(jo?.getAsJsonPrimitive("currency").nonNull(), Currency::class.java)
        } else {
            Currency.getDefault()
        }

        return ServiceInfos(
            deserializeServiceInfo(jo, context, "express", currency)
        )
    }

    private fun deserializeServiceInfo(
        candidateJson: JsonObject?,
        context: JsonDeserializationContext,
        field: String,
        currency: Currency
    ): ServiceInfo? {
        // No express field gives null.
        return if (candidateJson?.has(field).orFalse()) {
            context.deserialize(
                candidateJson
                    ?.getAsJsonObject(field)
                    ?.alsoIfNot(
                        { it.has("currency") },
                    ) {
                        // The entry's own currency, when present, is left as is and takes
                        // precedence over the top-level one.
                        it.addProperty("currency", currency.code3)
                    },
                ServiceInfo::class.java
            )
        } else {
            null
        }
    }
}
