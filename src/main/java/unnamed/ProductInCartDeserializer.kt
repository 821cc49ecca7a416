/*
 * Reads a cart entry in two passes. First, a private Gson with money, currency, company and
 * timestamp adapters reads the entry's own fields. Then the outer context reads the product, and
 * the first result is copied with that product.
 */
package unnamed

import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * A Gson deserializer for [ProductInCart] objects.
 */
class ProductInCartDeserializer : JsonDeserializer<ProductInCart> {

    /**
     * Built once for each deserializer, and this deserializer is not registered on it, so the
     * first pass does not come back into this class.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapterFactory(CurrencyTypeAdapterFactory())
        .registerTypeAdapter(Money::class.java, MoneyDeserializer())
        .registerTypeAdapter(Currency::class.java, CurrencyDeserializer())
        .registerTypeAdapter(Company::class.java, CompanyAdapter())
        .registerTypeAdapter(ZonedTimestamp::class.java, TimestampAdapter())
        .create()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ProductInCart {
        val productInCart = gson.fromJson(json, ProductInCart::class.java)
        // If a nested product object is present it is read; otherwise the whole entry JSON is read
        // as the product.
        val product = if (json.asJsonObjectOrNull?.has("product").orFalse()) {
            context.deserialize<Product>(json.asJsonObjectOrNull?.getAsJsonObject("product").nonNull(), Product::class.java)
        } else {
            context.deserialize<Product>(json, Product::class.java)
        }
        // The product from the context replaces the one the first pass produced.
        return productInCart.copy(product = product)
    }
}
