/*
 * Intercepts Gson parsing of CurrencyAware types. The currency read from each object is stored in
 * a shared static field before the default adapter parses the object. Writing is passed through
 * unchanged.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CurrencyTypeAdapterFactory : TypeAdapterFactory {
    companion object {
        /**
         * Shared, mutable state that every adapter instance writes before delegating.
         */
        var currency: Currency = Currency.getDefault()
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Returning null lets Gson use its other adapters for all other types.
        return if (CurrencyAware::class.java.isAssignableFrom(type.rawType)) {
            CurrencyTypeAdapter(gson.getDelegateAdapter(this, type))
        } else {
            null
        }
    }

    inner class CurrencyTypeAdapter<T>(val delegate: TypeAdapter<T>) : TypeAdapter<T>() {

        override fun read(reader: JsonReader): T {
            val element = JsonParser.parseReader(reader)

            // This is null when the element is not an object or has no "currency" key, and the
            // currency is then left to PriceFactory.currencyOrDefault.
            val elementCurrency = element?.asJsonObjectOrNull?.let {
                it["currency"]?.let { currency ->
                    CurrencyParser.parse(currency)
                }
            }

            // Locking on the companion makes the currency assignment and the delegate parse one
            // step relative to other reads through this factory.
            return synchronized(CurrencyTypeAdapterFactory) {
                currency = PriceFactory.currencyOrDefault(elementCurrency)
                delegate.fromJsonTree(element)
            }
        }

        override fun write(out: JsonWriter, value: T) {
            delegate.write(out, value)
        }
    }
}
