package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.UserList
import com.syvolix.client.domain.model.fillWithCart
import com.syvolix.client.domain.model.toCategory

/**
 * Builds home rows from this list's categories, passing maxNumItems through.
 */
fun UserList.mapCategories(cart: Cart, maxNumItems: Int): List<ShoppingWrapper> {
    return categories.toHomeItems(cart, maxNumItems)
}

/**
 * Feed rows of categories: each category's header (its "view more" row), then at most
 * [maxNumItems] of its items with their quantities in [cart].
 */
fun List<CategoryTree>.toHomeItems(cart: Cart, maxNumItems: Int): List<ShoppingWrapper> = flatMap { tree ->
    listOf(ShoppingWrapper.HeaderShoppingWrapper(tree.toCategory())) +
        tree.items.take(maxNumItems).map { ShoppingWrapper.ItemShoppingWrapper(cart, it.fillWithCart(cart)) }
}

/** The feed's mapping of featured categories to rows. */
object CategoryItemsMapper {
    fun map(categories: List<CategoryTree>, cart: Cart, maxNumItems: Int): List<ShoppingWrapper> =
        categories.toHomeItems(cart, maxNumItems)
}
