/*
 * Holds the companies and carts for one AuthMode source, plus service info, and pairs each company
 * with its cart's product count.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.ServiceInfo

class CompanyCartState(
    val source: AuthMode,
    val companies: MutableList<Company> = mutableListOf(),
    val carts: MutableList<Cart> = mutableListOf(),
    var serviceInfo: ServiceInfo = ServiceInfo()
) : BaseModel<String>() {
    /**
     * Recomputed on every read, using the first cart whose company id matches; a company with no
     * such cart counts 0.
     */
    val companyCounts get() = companies.map {
        Pair(it, carts.firstOrNull { cart -> cart.company.id == it.id }?.numProducts ?: 0)
    }
}
