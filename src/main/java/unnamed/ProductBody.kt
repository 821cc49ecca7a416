/*
 * Request body that Gson serializes with its product under the key "item".
 */
package unnamed

import com.syvolix.client.domain.model.Product
import com.google.gson.annotations.SerializedName

class ProductBody(@SerializedName("item") val product: Product=Product()) : BaseRequest()
