/*
 * Models each row as a sealed family of wrapper types, where each type carries its own data and an
 * integer view type. That integer is the ordinal of a ViewType entry, fixed when the row is built
 * and exposed through Typed.type, so code that switches on the type can map it back by ordinal.
 * Some wrappers nest other wrappers to form inner lists.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Notification

/**
 * viewType is set once by each subclass constructor, and type returns it unchanged.
 */
sealed class ShoppingWrapper(private val viewType: Int) : Typed {

    override val type: Int
        get() = viewType

    /**
     * Rows store only these ordinals, so reordering or inserting entries changes the numbers. For
     * example, PRODUCT is 1, PACK is 2, RECIPE is 3 and SEARCH_NOT_FOUND is 17.
     */
    enum class ViewType {
        HEADER_VIEW_MORE,
        PRODUCT,
        PACK,
        RECIPE,
        NOTIFICATION,
        LOADING,
        BANNER,
        LIST_ITEMS,
        CATEGORIES,
        CATEGORY,
        HEADER_SECTION,
        COMPANIES,
        COMPANY,
        SHOW_ALL,
        CASHBACK_BANNER,
        CASHBACK_HEADER,
        MAGIC_CART,
        SEARCH_NOT_FOUND
    }

    /**
     * The same Category gives view type 0 here and 15 in the cashback header below, so the wrapper
     * class, not the data, chooses the view.
     */
    data class HeaderShoppingWrapper(val category: Category) :
        ShoppingWrapper(ViewType.HEADER_VIEW_MORE.ordinal)

    data class HeaderCashbackShoppingWrapper(val category: Category) :
        ShoppingWrapper(ViewType.CASHBACK_HEADER.ordinal)

    /**
     * The view type follows item.type, so a PRODUCT item gives 1, PACK gives 2 and RECIPE gives 3.
     * This when is an expression, so it must cover every ItemType entry to compile.
     */
    data class ItemShoppingWrapper(val cart: Cart, val item: Item) : ShoppingWrapper(
        when (item.type) {
            Item.ItemType.PRODUCT -> ViewType.PRODUCT
            Item.ItemType.PACK -> ViewType.PACK
            Item.ItemType.RECIPE -> ViewType.RECIPE
        }.ordinal
    )

    data class NotificationShoppingWrapper(val notification: Notification) :
        ShoppingWrapper(ViewType.NOTIFICATION.ordinal)

    /**
     * The loading row carries no data, so one shared object serves every use, as does the
     * not-found row below.
     */
    object LoadingShoppingWrapper : ShoppingWrapper(ViewType.LOADING.ordinal)

    data class BannerShoppingWrapper(val banners: List<Banner>) : ShoppingWrapper(
        ViewType.BANNER.ordinal
    )

    /**
     * Holds nested rows, so one row of type 7 can carry a whole inner list of wrappers of any
     * kind.
     */
    data class ItemsShoppingWrapper(val items: List<ShoppingWrapper>) : ShoppingWrapper(
        ViewType.LIST_ITEMS.ordinal
    )

    data class CategoriesShoppingWrapper(val categories: List<ShoppingWrapper>) :
        ShoppingWrapper(ViewType.CATEGORIES.ordinal)

    data class CategoryShoppingWrapper(val category: Category) :
        ShoppingWrapper(ViewType.CATEGORY.ordinal)

    data class HeaderSectionShoppingWrapper(val title: String, val action: ExploreAction) :
        ShoppingWrapper(ViewType.HEADER_SECTION.ordinal)

    data class CompaniesShoppingWrapper(val companies: List<ShoppingWrapper>) :
        ShoppingWrapper(ViewType.COMPANIES.ordinal)

    data class CompanyShoppingWrapper(val company: Company) :
        ShoppingWrapper(ViewType.COMPANY.ordinal)

    data class ShowAllShoppingWrapper(val action: ExploreAction) :
        ShoppingWrapper(ViewType.SHOW_ALL.ordinal)

    data class CashbackBannerShoppingWrapper(val category: Category) :
        ShoppingWrapper(ViewType.CASHBACK_BANNER.ordinal)

    /**
     * Wraps only the cart, unlike item rows, which pair a cart with an item.
     */
    data class MagicCartShoppingWrapper(val cart: Cart) :
        ShoppingWrapper(ViewType.MAGIC_CART.ordinal)

    object SearchNotFoundShoppingWrapper : ShoppingWrapper(ViewType.SEARCH_NOT_FOUND.ordinal)

}
