/*
 * Drives the search screen by loading the user, companies and order into the shared model and
 * turning typed text into suggestions. On submit, it either opens a company whose name matches or
 * pages through product results. Each page of results rebuilds the whole list from the banners and
 * all items gathered so far, adding a loading row while paging and a not-found row at the end.
 * Pagination is keyed by the query, so a new query clears the list first. Analytics go out through
 * view extension methods.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.SearchSuggestion
import com.syvolix.client.domain.model.fillWithCart
import com.syvolix.client.domain.model.getCartByCompanyId

class SearchPresenter (
    private val search: CompanyItemsLoader,
    private val getUser: UserFetchTask,
    private val getOrder: OrderFetchTask,
    private val getCompanies: CompaniesFetchTask,
    private val getSearchSuggestions: SearchSuggestionsTask,
    private val preferences: AppPreferences,
    private val algoliaDatasource: AlgoliaDatasource
): BasePresenter<SearchModel, SearchPresenter.SearchView>() {

    /**
     * These are the states the view renders: result rows with an updateCurrentList flag,
     * suggestion lists, or a company chosen by name.
     */
    sealed class SearchState {
        class ResultsLoaded(
            val list: List<ShoppingWrapper>,
            val updateCurrentList: Boolean
        ): SearchState()

        class SuggestionsLoaded(
            val list: List<SearchSuggestion>,
        ): SearchState()

        class CompanySelected(
            val company: Company
        ): SearchState()
    }

    /**
     * Cart changes are pushed to the view through updateContent, apart from the list states.
     */
    sealed class CartEvent {
        class CartUpdated(val cart: Cart): CartEvent()
        class OrderUpdated(val order: Order): CartEvent()
    }

    interface SearchView : BaseView, ListView2<SearchState>, LoadingView, MessageView, ErrorBaseView, ContentView<CartEvent>

    /**
     * The first argument is ignored, so the user and companies load on every start.
     */
    override fun onStart(first: Boolean) {
        loadUser()
        loadCompanies()
    }

    fun loadCompanies() {
        // Only the first component of the result is used, and failures are logged but not shown.
        getCompanies.execute(preferences.postalCode, { (companies, _) ->
            model.companies.addAll(companies)
        }, { ErrorLogger.log(it) })
    }

    fun loadUser() {
        getUser.start(onSuccess = { model.user = it })
    }

    fun loadOrder() {
        // The cart is taken from the order for model.company, which must already be set; the view
        // then gets both events and a full list rebuild.
        getOrder.execute(onSuccess = {
            model.order = it
            model.cart = it.getCartByCompanyId(model.company.id)

            view?.let { searchView: SearchView ->
                searchView.updateContent(CartEvent.CartUpdated(model.cart))
                searchView.updateContent(CartEvent.OrderUpdated(model.order))
                searchView.render(SearchState.ResultsLoaded(getBannerItems() + getProductItems(), true))
            }
        })
    }

    /**
     * Rows are built from every accumulated item, each filled with its quantity in the cart.
     */
    fun getProductItems() =
        model.items.map { ShoppingWrapper.ItemShoppingWrapper(model.cart, it.fillWithCart(model.cart)) }

    /**
     * All banners share one row, which is left out when there are none.
     */
    fun getBannerItems(): List<ShoppingWrapper.BannerShoppingWrapper> =
        if (model.banners.isNotEmpty()) listOf(ShoppingWrapper.BannerShoppingWrapper(model.banners)) else emptyList()

    /**
     * Passing force lets blank text through; the trimmed text is stored before suggestions are
     * requested.
     */
    fun search(text: String, force: Boolean = false) {
        if (!force && text.trim().isEmpty())
            return

        model.searchText = text.trim()
        
        getSearchSuggestions.item(model.company, model.searchText, {
            // Suggestions render only if they are non-empty and the stored text is still
            // non-empty, unless forced. Since submitSearch clears the text, a reply that arrives
            // after a submit is dropped.
            if ((force || model.searchText.isNotEmpty()) && it.isNotEmpty()) {
                view?.render(SearchState.SuggestionsLoaded(it))
            }
        })
    }

    fun submitSearch(text: String) {
        if (text.trim().isEmpty()) return

        // A text naming a known company opens that company instead of searching products. The
        // match ignores case after removeDiacritics.
        val company = model.companies.find { it.name.removeDiacritics().equals(text.removeDiacritics(), ignoreCase = true) }

        if (company != null) {
            view?.let { searchView: SearchView ->
                searchView.render(SearchState.CompanySelected(company))
                searchView.showCompanyScreen()
            }
        } else {
            // The trimmed query also keys pagination, so a new query restarts from an empty list
            // in loadProducts.
            model.query = text.trim()
            model.searchText = ""
            loadProducts()
        }
    }

    fun SearchView.showCompanyScreen() {
        trackEvent(AnalyticsEvent.SearchMarketRedirectionViewedEvent)
    }

    fun SearchView.showItemsScreen() {
        trackEvent(AnalyticsEvent.ProductsSearchedEvent(
            model.query,
            model.company,
            model.items
        ))
    }

    fun SearchView.showProductsScreen() {
        val products = model.cart.products.map { it.product }

        trackEvent(
            AnalyticsEvent.ProductListViewedEvent(
                model.company,
                Category(),
                AuthMode.SEARCH,
                products
            )
        )
    }

    fun loadProducts() {
        // A changed query resets pagination and renders an empty list with updateCurrentList set
        // to false.
        if (model.pagination.id != model.query) {
            model.setPaginationCompanyId(model.query)
            view?.let { searchView: SearchView ->
                searchView.render(SearchState.ResultsLoaded(emptyList(), false))
                searchView.setLoadState(LoadState.CONTENT)
            }
        }

        // Once hastNext is false, after a last page or after any page for a company without a
        // products index, this call does nothing.
        if (model.pagination.hastNext) {
            view?.setLoadState(LoadState.LOADING)

            // Only later pages append a loading row to the existing rows; the first page relies on
            // the loading state alone.
            if (model.pagination.offset != 0) {
                view?.let { searchView: SearchView ->
                    searchView.render(SearchState.ResultsLoaded((getBannerItems() + getProductItems() + ShoppingWrapper.LoadingShoppingWrapper), true))
                }
            }

            search.load(model.company, model.query, model.pagination.offset, { items: List<Item>, banners: List<Banner> ->
                model.items.addAll(items)
                model.banners.replaceAllItems(banners)

                val companyId = model.company.id

                // Only companies in productsIndices page further. Here the offset counts pages,
                // going from 0 to 1 after the first page, and an empty page ends paging.
                model.pagination = if (algoliaDatasource.productsIndices.containsKey(companyId)) {
                    model.pagination.copy(hastNext = items.isNotEmpty(), offset = model.pagination.offset + 1)
                } else {
                    model.pagination.copy(hastNext = false)
                }

                view?.let { searchView: SearchView ->
                    // Without further pages the list ends with the "not found" row
                    searchView.render(SearchState.ResultsLoaded((getBannerItems() + getProductItems()).toMutableList()
                        .ifFalse(model.pagination.hastNext) { add(ShoppingWrapper.SearchNotFoundShoppingWrapper) }, true))
                    searchView.setLoadState(LoadState.CONTENT)
                    searchView.showProductsScreen()
                    searchView.showItemsScreen()
                }
            }, { error: Throwable ->
                when (error) {
                    is NotFound -> {
                        // Errors leave pagination unchanged, so calling again retries the same
                        // offset; NotFound replaces the list with a single not-found row.
                        view?.let { searchView: SearchView ->
                            searchView.render(SearchState.ResultsLoaded(listOf(ShoppingWrapper.SearchNotFoundShoppingWrapper), false))
                            searchView.setLoadState(LoadState.CONTENT)
                        }
                    }
                    is ApiException2 -> {
                        // API errors show their message, if there is one, before the error state.
                        error.message?.let { view?.message(it) }
                        view?.setLoadState(LoadState.ERROR)
                    }
                    else -> {
                        view?.let { searchView: SearchView ->
                            searchView.showError()
                            searchView.setLoadState(LoadState.ERROR)
                        }
                    }
                }
            })
        }
    }

}
