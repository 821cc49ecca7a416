/*
 * Builds the explore feed by loading the section list, sorting it by each section's order, and
 * starting one load per section keyed by its position after sorting. Each loader's callback pairs
 * its row with a header through show, which stores the pair under that position in model.list and
 * sends every stored section, in position order, to the view. Sections appear as their loads
 * finish, and a slow section slots in ahead of faster later ones. Product rows are built with
 * model.cart as updateCart last set it.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.ExploreItem
import com.syvolix.client.domain.model.toCategory

/**
 * The explore feed: the server's sections in their order, each a header and the row it names
 * (the other stores serving the user's postal code, a category's products, popular categories).
 * Sections fill in as they load; each update shows every section loaded so far.
 */
class ExploreViewModel(
    private val getSections: ExploreItemsLoader,
    private val getCompanies: GetCompaniesUseCase,
    private val getItems: ItemsLoader,
    private val getCategories: GetCategoriesUseCase,
    private val preferences: AppSettings,
) : BaseMvpPresenter<CartState, ExploreViewModel.ExploreView>() {

    /** The feed's rows ([section]: all sections loaded so far) and whether to diff them against the shown ones ([data]). */
    class ExploreMessage(val section: List<ShoppingWrapper>, val data: Boolean)

    interface ExploreView : BaseView, LoadingView {
        fun showMessage(type: ExploreMessage)
    }

    override fun onViewAttached(first: Boolean) = load()

    /**
     * The view enters LOADING here and leaves it only when show runs; if no section shows, for
     * example when all are UNKNOWN, it stays LOADING.
     */
    override fun onLoad(first: Boolean) {
        view?.setState(LoadState.LOADING)
        getSections.load(
            onSuccess = { sections -> sections.sortedBy { it.order }.forEachIndexed(::loadSection) },
            onError = { view?.showNetworkError() },
        )
    }

    fun updateCart(cart: Cart) {
        model.cart = cart
    }

    private fun loadSection(index: Int, section: ExploreItem) {
        // These ids choose which companies or categories a row keeps; the row's order follows the
        // loaded list, not the ids.
        val ids = section.metadata.map { it.id }
        when (section.type) {
            ExploreItem.ExploreItemType.OTHER_COMPANIES -> getCompanies.execute(preferences.postalCode,
                onSuccess = { result ->
                    show(index, section, ExploreAction.Navigate, ShoppingWrapper.CompaniesShoppingWrapper(
                        result.companies.filter { it.id in ids }.map { ShoppingWrapper.CompanyShoppingWrapper(it) }))
                },
                onError = { ErrorReporter.log(it) })
            ExploreItem.ExploreItemType.CATEGORIES_PRODUCTS -> {
                // Only the first id is used; a section with no metadata asks for id -1.
                val category = Category(id = ids.firstOrNull() ?: -1, isLeaf = true)
                getItems.load(preferences.marketId, category.id, category.type, 0, SECTION_ITEMS, onResponse = { items ->
                    show(index, section, ExploreAction.Event(category),
                        ShoppingWrapper.ItemsShoppingWrapper(items.map { ShoppingWrapper.ItemShoppingWrapper(model.cart, it) }))
                })
            }
            // Ids are matched against the roots and everything getAllCategories returns for them,
            // so a popular category can sit at any depth.
            ExploreItem.ExploreItemType.POPULAR_CATEGORIES -> getCategories.execute(preferences.marketId, onSuccess = { tree ->
                val categories = (tree + tree.flatMap { it.getAllCategories() }).filter { it.id in ids }
                show(index, section, ExploreAction.Event(Category.createRootCategory()), ShoppingWrapper.CategoriesShoppingWrapper(
                    categories.map { ShoppingWrapper.CategoryShoppingWrapper(it.toCategory()) }))
            })
            // No show call, so this position gets no entry and the feed has no gap.
            ExploreItem.ExploreItemType.UNKNOWN -> Unit
        }
    }

    private fun show(index: Int, section: ExploreItem, action: ExploreAction, row: ShoppingWrapper) {
        model.list[index] = mutableListOf(ShoppingWrapper.HeaderSectionShoppingWrapper(section.title, action), row)
        // Example: positions 2 then 0 finish; the first update shows section 2, the second shows 0
        // then 2.
        view?.showMessage(ExploreMessage(model.list.toSortedMap().values.flatten(), true))
        view?.setState(LoadState.CONTENT)
    }

    private companion object {
        const val SECTION_ITEMS = 10
    }
}
