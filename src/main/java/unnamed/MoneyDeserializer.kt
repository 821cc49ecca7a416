/*
 * Reads money either as an object or as a bare number. In the object form the currency goes
 * through the Gson context, with Currency.default used when that step yields null, and a missing
 * amount becomes zero. A bare value is read as the amount, paired with
 * CurrencyTypeAdapterFactory.currency.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

internal class MoneyDeserializer : JsonDeserializer<Money> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Money {
        return if (json is JsonObject) {
            val currency = json["currency"]
                .asJsonObjectOrNull
                ?.let { context.deserialize<Currency>(it, Currency::class.java) }
                ?: Currency.default
            val amount = json["amount"]?.asBigDecimal.orZero()
            Money(amount, currency)
        } else {
            val amount = json.asBigDecimal.orZero()
            Money(amount, CurrencyTypeAdapterFactory.currency)
        }
    }
}
