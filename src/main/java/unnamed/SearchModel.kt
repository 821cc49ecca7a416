package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Pagination
import com.syvolix.client.domain.model.User

/**
 * What the search screen works on: the company searched, the known companies, the user and their order and
 * cart, the text typed, the query submitted with its pages, and the items and banners found so far.
 */
class SearchModel(var company: Company = Company()) : BaseModel<String>() {
    val companies: MutableList<Company> = mutableListOf()
    var user: User = User()
    var order: Order = Order()
    var cart: Cart = Cart()
    val items: MutableList<Item> = mutableListOf()
    val banners: MutableList<Banner> = mutableListOf()
    var searchText: String = ""
    var query: String = ""
    var pagination: Pagination = Pagination()

    /** Starts the pages of a new query [id]: first page, more to come, no items kept. */
    fun setPaginationCompanyId(id: String) {
        pagination = Pagination(id)
        items.clear()
    }
}
