/*
 * Gson request body that wraps one Product under the "product" key, defaulting to a
 * default-constructed Product.
 */
package unnamed

import com.syvolix.client.domain.model.Product
import com.google.gson.annotations.SerializedName

class ProductPayload(
        @SerializedName("product") val product: Product = Product()
): BaseRequest()
