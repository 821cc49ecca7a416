package unnamed

import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.serializer.Serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.to

/**
 * The JSON request bodies of the backend calls that don't send form fields.
 */
interface RequestBodyFactory {
    /** {"company_id", "product_uuid", "favorited"}. */
    fun buildFavoriteBody(companyId: Int, productUuid: String, favorited: Boolean): RequestBody =
        jsonBody(mapOf("company_id" to companyId, "product_uuid" to productUuid, "favorited" to favorited))

    /** {"cart_uuid", "refund_type", "products"}: the products with their incidents. */
    fun buildIncidentsBody(cartUuid: String, refundType: String, products: List<ProductInCart>): RequestBody =
        jsonBody(mapOf("cart_uuid" to cartUuid, "refund_type" to refundType, "products" to products))

    private fun jsonBody(content: Map<String, Any>): RequestBody =
        Serializer.stringify(content).toRequestBody("application/json; charset=utf-8".toMediaType())
}
