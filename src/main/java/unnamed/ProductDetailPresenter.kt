/*
 * Drives the product detail screen: depending on the current item's type, it loads a product, pack
 * or recipe through use cases and pushes the results to the view as ProductDetailEvent values,
 * along with LOADING, CONTENT or ERROR states. Everything is read from the shared model (item,
 * product, cart, note, source, related items), and callbacks that change the model update it
 * before notifying the view. A loaded product triggers a related-items fetch, whose category
 * becomes a cashback category when the product has promotions; loadCart later re-sends those
 * cached items against a fresh cart. Cart changes go through addToCart, which updates the item's
 * cart entry, tracks the quantity delta and then either finishes or returns to content.
 */
package unnamed

import unnamed.ViewState2 as ViewState
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.GroupDetail
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Item.ItemType
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.fillWithCart
import com.syvolix.client.domain.model.getProductInCartByUuid
import com.syvolix.client.domain.model.hasPromotions
import com.syvolix.client.domain.model.toProduct

class ProductDetailPresenter(
    private val getProductUseCase: GetProductUseCase,
    private val getPackUseCase: GetPackUseCase,
    private val getRecipeUseCase: GetRecipeUseCase,
    private val addItemUseCase: AddToCartTask,
    private val favoriteItemUseCase: FavoriteItemUseCase,
    private val getCartUseCase: GetCartUseCase,
    private val getRelatedItemsUseCase: GetRelatedItemsUseCase,
    private val preferences: AppSettings
) : BaseMvpPresenter<ProductDetailState, ProductDetailPresenter.ProductDetailView>() {

    /**
     * Every call goes through view()?., so nothing is sent or tracked when view() returns null.
     */
    interface ProductDetailView : BaseView, Finishable, LoadingView, Sink<ProductDetailEvent>, MessageSink,
        ErrorBaseView

    /**
     * In both places that send CategoryItemsLoaded, the items already exclude the current item and
     * carry the cart's state.
     */
    sealed class ProductDetailEvent {
        class GroupLoaded(val groupDetail: GroupDetail):ProductDetailEvent()
        class ProductLoaded(val product: Product):ProductDetailEvent()
        class CategoryItemsLoaded(val category: Category, val items: List<Item>): ProductDetailEvent()
    }

    /**
     * Shows LOADING first; item types other than PRODUCT, PACK and RECIPE load nothing, so the
     * state stays LOADING.
     */
    override fun onLoad(first:Boolean) {
        view()?.setState(ViewState.LOADING)
        when (currentItem.type) {
            ItemType.PRODUCT -> {
                loadProduct()
            }
            ItemType.PACK, ItemType.RECIPE -> {
                loadPackOrRecipe()
            }
            else -> {}
        }
    }

    /**
     * On failure only the ERROR state is set, with no message.
     */
    private fun loadPack(presenter: ProductDetailPresenter) {
        presenter.getPackUseCase.execute(presenter.currentItem.uuid,
            { groupDetail ->
                showGroupDetail(presenter, groupDetail)
            },
            {
                presenter.view()?.setState(ViewState.ERROR)
            }
        )
    }

    /**
     * Dispatches on the type again, so it can be called directly; for PRODUCT or any other type it
     * does nothing.
     */
    fun loadPackOrRecipe() {
        when (currentItem.type) {
            ItemType.PACK -> loadPack(this)
            ItemType.RECIPE -> loadRecipe(this)
            else -> {}
        }
    }

    /**
     * Same flow as loadPack but through the recipe use case; both end in showGroupDetail.
     */
    private fun loadRecipe(presenter: ProductDetailPresenter) {
        presenter.getRecipeUseCase.execute(presenter.currentItem.uuid,
            { groupDetail ->
                showGroupDetail(presenter, groupDetail)
            },
            {
                presenter.view()?.setState(ViewState.ERROR)
            }
        )
    }

    /**
     * Sends the group before switching to CONTENT, then tracks an ingredients list view; nothing
     * happens at all when there is no view.
     */
    private fun showGroupDetail(presenter: ProductDetailPresenter, detail: GroupDetail) {
        presenter.view()?.let { view ->
            view.send(ProductDetailEvent.GroupLoaded(detail))
            view.setState(ViewState.CONTENT)
            presenter.showIngredients(view,detail)
        }
    }

    /**
     * Uses the cart's shop id; the product is stored even when no view is attached, because
     * trackQuantityChange and getPromotionCategory later read it.
     */
    fun loadProduct() {
        getProductUseCase.execute(currentItem.uuid,
            model.cart.shopId,
            { product ->
                model.product = product
                // Must come after model.product is assigned, since getPromotionCategory reads that
                // product's promotions and category.
                loadRelatedItems()
                view()?.let { view ->
                    view.send(ProductDetailEvent.ProductLoaded(product))
                    view.setState(ViewState.CONTENT)
                    showProductInfo(view)
                }
            },
            {
                view()?.setState(ViewState.ERROR)
            }
        )
    }

    private fun loadRelatedItems() {
        val category = getPromotionCategory()
        // The callback's category parameter shadows the local one, so the event carries the
        // category returned by the use case, not the requested one.
        getRelatedItemsUseCase.execute(company.id, category.id, category.type,
            { category, items ->
                model.items.replaceAllItems(items)
                // Filters out the product being shown and adds each item's cart state; five
                // related items that include the current one yield four.
                view()?.let { view ->
                    val items = items
                        .filterNot { it.uuid == currentItem.uuid }
                        .map { item ->
                            item.fillWithCart(cart)
                        }
                    view.send(ProductDetailEvent.CategoryItemsLoaded(category, items))
                }
            }
        )
    }

    /**
     * The returned product is sent to the view but not stored in model.product.
     */
    fun toggleFavorite(favorite: Boolean) {
        favoriteItemUseCase.execute(company.id, cart.shopId, currentItem.uuid, favorite,
            { product ->
                view()?.let {
                    it.send(ProductDetailEvent.ProductLoaded(product))
                    showFavorite(it, product, favorite)
                }
            },
            {
                // A BaseError shows its message only when one is present; any other failure shows
                // the empty view instead.
                if (it is BaseError) {
                    if (it.message != null) {
                        view()?.message(it.message!!)
                    }
                } else {
                    view()?.showEmpty()
                }
            }
        )
    }

    /**
     * An empty note returns at once without touching the cart; otherwise the note is stored, and
     * the quantity falls back to 1 when isValidQuantity rejects it.
     */
    fun setNoteAndQuantity(note: String, quantity: Int) {
        if (note.isEmpty()) {
            return
        }
        model.note = note
        // finish is always true here, because an empty note has already returned, so a successful
        // add closes the screen.
        addToCart(
            oldQuantity = currentItem.productInCart.quantity,
            newQuantity = if (!quantity.isValidQuantity()) 1 else quantity,
            finish = model.note.isNotEmpty()
        )
        // Tracked whether or not the add succeeds, since this call does not depend on its result.
        view()?.let { view ->
            showCompany(view)
        }
    }

    /**
     * Equal quantities count as an increase and track a ProductAddedEvent with delta 0.0; going
     * from 3 to 1 tracks a ProductRemovedEvent with delta 2.0.
     */
    private fun trackQuantityChange(view: ProductDetailView, oldQuantity: Int, newQuantity: Int) {
        val isIncreasingQty = newQuantity >= oldQuantity
        view.track(
            if (isIncreasingQty) AnalyticsEvent.ProductAddedEvent(
                cart = cart,
                product = product,
                delta = (newQuantity - oldQuantity).toDouble(),
                origin = "detail",
                section = model.source
            )
            else AnalyticsEvent.ProductRemovedEvent(
                cart = cart,
                product = product,
                delta = (oldQuantity - newQuantity).toDouble(),
                origin = "detail",
                section = model.source
            )
        )
    }


    private fun showFavorite(view: ProductDetailView, product: Product, favorite: Boolean) {

        view.track(AnalyticsEvent.FavoriteProductEvent(product = product, favorited = favorite))
    }

    /**
     * Tracks the group's items as products under the INGREDIENTS source, with a default Category.
     */
    fun showIngredients(view: ProductDetailView,groupDetail: GroupDetail) {

        view.track(AnalyticsEvent.ProductListViewedEvent(
            company = cart.company,
            category = Category(),
            source = NavigationDestination.INGREDIENTS,
            products = groupDetail.items.map { it.toProduct() })
        )
    }

    /**
     * Replaces model.cart, then re-sends the cached related items with the new cart's state,
     * without fetching them again.
     */
    fun loadCart() {
        getCartUseCase.execute(model.cart.uuid,
            { cart ->
                model.cart = cart
                view()?.let { view ->
                    val category = getPromotionCategory()
                    val items = model.items
                        .filterNot { it.uuid == currentItem.uuid }
                        .map { item -> item.fillWithCart(cart) }
                    view.send(ProductDetailEvent.CategoryItemsLoaded(category, items))
                }
            },
            {
                view()?.setState(ViewState.ERROR)
            }
        )
    }



    /**
     * Sends the new absolute quantity, not a delta, together with the stored note and source;
     * oldQuantity is used only for analytics.
     */
    fun addToCart(oldQuantity: Int, newQuantity: Int, finish: Boolean) {
        view()?.setState(ViewState.LOADING)
        addItemUseCase.execute(cart.uuid, currentItem.uuid, newQuantity, model.note, model.source.value,
            { order ->
                model.item = model.item.copy(productInCart = order.getProductInCartByUuid(currentItem.uuid))
                if (finish) {
                    view()?.finish()
                } else {
                    view()?.setState(ViewState.CONTENT)
                }
                // Tracking still runs after finish, as long as view() returns a view.
                view()?.let {
                    trackQuantityChange(it, oldQuantity, newQuantity)
                }
            },
            {
                if (it is BaseError) {
                    if (it.message != null) {
                        view()?.message(it.message!!)
                    }
                } else {
                    view()?.showEmpty()
                }
                // ERROR is set after the message or empty view, for every kind of failure.
                view()?.setState(ViewState.ERROR)
            }
        )
    }

    fun addDefaultToCart() {
        // Tracks a change from 0 to 1 and finishes on success, whatever the cart held before.
        addToCart(0, 1,true)
    }

    fun updateCartQuantity(quantity:Int) {
        // Keeps the screen open; going from 2 to 5 tracks an add with delta 3.0.
        addToCart(currentItem.productInCart.quantity, quantity,false)
    }


    /**
     * With promotions, the first promotion's id replaces the category id and the type becomes
     * CASHBACK; otherwise the product's own category is used unchanged.
     */
    private fun getPromotionCategory(): Category {
        val category = if (product.hasPromotions()) {
            val promotion = product.promotions.first()
            model.product.category.copy(id = promotion.id, _type = CategoryType.CASHBACK, promotion = promotion)
        } else {
            model.product.category
        }
        return category
    }

    /**
     * These getters read the model on every access, so they reflect reassignments made in
     * callbacks.
     */
    private val currentItem get() = model.item

    private val product get() = model.product

    private val cart get() = model.cart

    private val company get() = model.cart.company

    private fun showProductInfo(view: ProductDetailView) {
        view.track(AnalyticsEvent.ProductViewedEvent(
            cart = cart,
            item = currentItem,
            product = product,
            source = model.source
        ))
    }

    /**
     * Tracks a note being set, for the cart's company and the stored product.
     */
    fun showCompany(view: ProductDetailView) {
        view.track(AnalyticsEvent.SetProductNoteEvent(company = company, product = product))
    }

}
