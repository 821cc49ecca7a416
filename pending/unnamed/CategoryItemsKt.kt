package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.UserList

/**
 * Builds home rows from this list's categories, passing maxNumItems through.
 */
private fun UserList.buildCategoryItems(cart: Cart, maxNumItems: Int): List<HomeItem> {
    return categories.toHomeItems(cart, maxNumItems)
}
