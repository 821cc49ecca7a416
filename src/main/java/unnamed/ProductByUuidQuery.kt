/*
 * Declares a singleton Query returning a Product, keyed by product UUID plus shop ID.
 */
package unnamed

import com.syvolix.client.domain.model.Product

object ProductByUuidQuery : Query<ProductByUuidQuery.ProductQueryKey, Product>() {

    class ProductQueryKey(val productUuid: String, val shopId: Int)
}
