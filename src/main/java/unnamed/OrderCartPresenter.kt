/*
 * Presents a multi-cart order screen and turns user actions on it into task calls. It loads the
 * order and, on the first load only, suggestions. It builds a flat list of cart headers, cashback
 * groups, products, suggestions and a history item. Every task's success callback replaces
 * model.order with a filterCarts() copy and calls updateView. updateView rebuilds model.items
 * around the retained suggestions entry and sends state events to the view. The order, items,
 * suggestions and per-cart delete counters live in the shared model, and refresh() resets them
 * before reloading. Deletion is two-step: a request sends a confirmation event whose callback
 * performs the call.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CartMinDeliveryInfo
import com.syvolix.client.domain.model.CategoryType
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.Product
import com.syvolix.client.domain.model.ProductInCart
import com.syvolix.client.domain.model.SuggestionsInfo
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.getCartByProductUuid
import com.syvolix.client.domain.model.getProductInCartByUuid
import com.syvolix.client.domain.model.hasLastCart
import com.syvolix.client.domain.model.hasProducts
import com.syvolix.client.domain.model.hasProductsInCart
import com.syvolix.client.domain.model.hasSuggestions
import com.syvolix.client.domain.model.isCharitySuggestionsActive
import com.syvolix.client.domain.model.isMinDeliveryOrderValueActive
import com.syvolix.client.domain.model.isStarted
import com.syvolix.client.domain.model.minDeliveryInfoCart
import com.syvolix.client.domain.model.minDeliveryInfoCarts

/**
 * emptyCart clears one cart, emptyCarts clears a list of carts, and skipCart only finishes the
 * screen on success; every task reports back through success and error lambdas.
 */
class OrderCartPresenter(
    private val getOrder: GetOrderTask,
    private val getSuggestions: GetSuggestionsTask,
    private val getFeatured: CategoryTreeLoader,
    private val addItem: AddToCartTask,
    private val deleteItem: DeleteItemTask,
    private val skipCart: CartUpdateTask,
    private val emptyCart: CheckoutTask,
    private val emptyCarts: PlaceOrderTask2,
    private val preferences: AppSettings2
) : BaseMvpPresenter<OrderDraft, OrderCartPresenter.View>() {

    /**
     * updateView always sends the full model.items with updateCurrentList = true.
     */
    class ListUpdate(
        val list: List<CartListItem>,
        val updateCurrentList: Boolean = false
    )

    /**
     * Confirm events carry the callback that starts the actual task, so nothing changes on the
     * server until the view invokes it after the user agrees.
     */
    sealed class CartViewEvent {
        class ConfirmRemoveProduct(
            val cart: Cart,
            val product: Product,
            val callback: (() -> Unit)
        ) : CartViewEvent()

        class ConfirmClearCart(val cart: Cart, val callback: (() -> Unit)) : CartViewEvent()
        class ShowMinDeliveryInfo(val minDeliveryCartInfos: List<CartMinDeliveryInfo>) :
            CartViewEvent()

        class ShowMessage(val message: String) : CartViewEvent()
        object ShowActiveCart : CartViewEvent()
        object ShowNoActiveCart : CartViewEvent()
        class ShowCartSummary(
            val productsCount: Int,
            val productsPrice: Money,
            val visible: Boolean
        ) : CartViewEvent()
    }

    interface View : BaseView, LoadingView, ListView2<ListUpdate>, Sink<CartViewEvent>,
        MessageSink, Finishable, ErrorBaseView, NavigationView

    /**
     * The quantity already held for the product is sent along with the note. A BaseError keeps the
     * content visible and shows its message, while any other error switches the screen to ERROR.
     */
    fun addProduct(product: Product, note: String) {
        val cart = model.order.getCartByProductUuid(product.uuid)
        val productInCart = model.order.getProductInCartByUuid(product.uuid)

        view?.setState(ViewState2.LOADING)
        addItem.execute(cart.uuid, product.uuid, productInCart.quantity, note,
            NavigationDestination.CART.value,
            onSuccess = {
                model.order = it.filterCarts()
                updateView()
            },
            onError = {
                if (it is BaseError) {
                    it.message?.let { message -> view?.message(message) }
                    view?.setState(ViewState2.CONTENT)
                } else {
                    view?.showError()
                    view?.setState(ViewState2.ERROR)
                }
            }
        )
    }

    /**
     * The checks run in a fixed order. An order not started for preferences.marketId closes the
     * screen. An unavailable delivery then outranks suggestions, and only without both does it go
     * to settings or, when logged out, to auth with a redirect to checkout.
     */
    fun checkCartState() {
        // Leaves the screen when the order is not started for the picked store.
        if (model.order.isStarted(preferences.marketId).not()) {
            view?.navigate {
                goBack()
            }
            return
        }

        // `and` is the non-short-circuit Boolean infix, so hasUnavailableDelivery() runs even when
        // the experiment is off.
        if (preferences.experiments.isMinDeliveryOrderValueActive()
            and model.order.hasUnavailableDelivery()
        ) {
            view?.send(CartViewEvent.ShowMinDeliveryInfo(model.order.minDeliveryInfoCarts()))
        } else if (model.suggestionsInfo.hasSuggestions()) {
            val cart = model.order.getCartByCompanyId(preferences.marketId)
            view?.navigate {
                showSuggestions(cart, model.suggestionsInfo)
            }
        } else {
            if (preferences.isLoggedIn()) {
                view?.navigate {
                    openAppSettings()
                }
            } else {
                view?.navigate {
                    showMenuAuth(redirectToCheckout = true)
                }
            }
        }
    }

    private fun clearCart(cart: Cart) {
        view?.setState(ViewState2.LOADING)
        // Resetting the counter before the call makes the repeated-delete prompt in
        // requestDeleteProduct start over for this cart.
        model.deleteCounter[cart.uuid] = OrderDraft.DeleteCount()

        emptyCart.execute(cart.uuid,
            onSuccess = {
                model.order = it.filterCarts()

                view?.trackCartRemoved(cart)
                updateView()
            },
            onError = {
                if (it is BaseError) {
                    it.message?.let { message -> view?.message(message) }
                } else {
                    view?.showError()
                }
                view?.setState(ViewState2.CONTENT)
            }
        )
    }

    fun clearCarts(notAllowed: List<Cart>) {
        view?.setState(ViewState2.LOADING)
        // Every listed cart gets a fresh delete counter before the single batch call.
        notAllowed.forEach { model.deleteCounter[it.uuid] = OrderDraft.DeleteCount() }

        emptyCarts.execute(notAllowed,
            onSuccess = {
                model.order = it.filterCarts()
                notAllowed.forEach { cart ->
                    view?.trackCartRemoved(cart)
                }
                updateView()
                checkCartState()
            },
            onError = {
                if (it is BaseError) {
                    it.message?.let { message -> view?.message(message) }
                } else {
                    view?.showError()
                }
                view?.setState(ViewState2.CONTENT)
            }
        )
    }

    private fun deleteProduct(cart: Cart, product: Product) {
        view?.setState(ViewState2.LOADING)

        // The counter grows by one per delete request in the cart: the first delete stores count 1
        // and the second stores 2. It is raised before the call and kept even if the call fails.
        model.deleteCounter[cart.uuid] =
            (model.deleteCounter[cart.uuid] ?: OrderDraft.DeleteCount()).let {
                val newValue = it.count + 1
                it.copy(count = newValue)
            }

        deleteItem.execute(cart.uuid, product.uuid, NavigationDestination.CART.value,
            success = {
                model.order = it.filterCarts()
                updateView()
            },
            error = {
                if (it is DeleteItemError) {
                    // Delete-specific errors go out as a ShowMessage event rather than the plain
                    // message used for BaseError.
                    it.message?.let { message -> view?.send(CartViewEvent.ShowMessage(message)) }
                    view?.setState(ViewState2.CONTENT)
                } else if (it is BaseError) {
                    it.message?.let { message -> view?.message(message) }
                    view?.setState(ViewState2.CONTENT)
                } else {
                    view?.showError()
                    view?.setState(ViewState2.ERROR)
                }
            }
        )
    }

    fun onStart() {
        refresh()
    }

    override fun refresh() {
        // Clearing the draft first means loadOrder sees the order as it is after reset when
        // deciding whether to fetch suggestions.
        model.reset()

        loadOrder()
    }

    fun requestDeleteProduct(productInCart: ProductInCart) {
        val cart = model.order.getCartByProductUuid(productInCart.product.uuid)
        // Products whose cart lookup gives an invalid cart are ignored.
        if (cart.isValid.not()) return
        val deleteCounter = model.deleteCounter[cart.uuid] ?: OrderDraft.DeleteCount()
        // Clearing the whole cart is offered only for a repeated delete, not yet offered for this
        // cart, with more than one product left. Example: a three-product cart whose counter
        // isRepeated gets ConfirmClearCart once, and the next request falls back to
        // ConfirmRemoveProduct.
        if (deleteCounter.isRepeated() && !deleteCounter.alreadyAsked && cart.products.size > 1) {
            // alreadyAsked is stored before the event is sent, so the offer stays suppressed even
            // if the user declines, until clearCart resets the counter.
            model.deleteCounter[cart.uuid] = deleteCounter.copy(alreadyAsked = true)
            view?.send(CartViewEvent.ConfirmClearCart(cart) {
                clearCart(cart)
            })
        } else {
            view?.send(CartViewEvent.ConfirmRemoveProduct(cart, productInCart.product) {
                deleteProduct(cart, productInCart.product)
            })
        }
    }

    fun requestSkipCart() {
        view?.setState(ViewState2.LOADING)
        // Only the cart of the current preferences.marketId is skipped.
        skipCart.start(model.order.getCartByCompanyId(preferences.marketId).uuid,
            onSuccess = {
                view?.finish()
            },
            onError = {
                if (it is BaseError) {
                    it.message?.let { message -> view?.message(message) }
                } else {
                    view?.showError()
                }
                view?.setState(ViewState2.ERROR)
            }
        )
    }

    /**
     * Returns whatever the view call returns, which is null when no view is attached.
     */
    private fun handleCartError(it: Throwable): Unit? {
        val result = if (it is NoConnectionException) {
            view?.showNoConnection()
        } else {
            view?.showError()
        }
        view?.setState(ViewState2.ERROR)
        return result
    }

    private fun loadOrder() {
        // The flag is read before the request, so suggestions load and the cart-viewed event fires
        // only when the held order was not valid yet.
        val shouldLoadSuggestions = model.order.isValid.not()

        view?.setState(ViewState2.LOADING)

        getOrder.execute(
            success = {
                model.order = it.filterCarts()

                if (shouldLoadSuggestions) {
                    view?.trackCartViewed()
                }
                updateView()
            },
            error = { handleCartError(it) },
            complete = {
                if (shouldLoadSuggestions) {
                    // Running in complete means suggestions are requested after both success and
                    // error.
                    loadSuggestions()
                }
            }
        )
    }

    private fun loadSuggestions() {
        val company = model.order.getCartByCompanyId(preferences.marketId).company

        // Without a valid company for the current market, the suggestions stay as they are.
        if (company.isValid().not()) return

        if (preferences.experiments.isCharitySuggestionsActive()) {
            // The category loader's result is flattened into one list: categories holding 2 and 3
            // items give a SuggestionsInfo with 5 items.
            getFeatured.load(company.id, 555, CategoryType.DEFAULT, {
                val items = it.flatMap { it.items }
                model.suggestionsInfo = SuggestionsInfo(items)

                updateView()
            })
        } else {
            getSuggestions.execute(company.id, success = {
                model.suggestionsInfo = it

                updateView()
            })
        }
    }

    /**
     * Drops carts without products, keeps only carts whose status matches the cart for
     * preferences.marketId, and moves that cart to the front. Example: A (user's company, status S),
     * B (S), C (other status) and empty D give [A, B].
     */
    private fun Order.filterCarts(): Order {
        // The reference cart comes from the unfiltered carts, so its status and company decide
        // both later steps.
        val initialCart = this.getCartByCompanyId(preferences.marketId)

        return copy(carts = carts.filter { it.hasProducts() })
            .run(fun Order.(): Order {
                // filter by status
                return copy(carts = carts.filter { it.status == initialCart.status })
            })
            .run(fun Order.(): Order {
                // cart with selected company should be first
                if (initialCart.isValid) {
                    // Other carts of the same company are dropped so the reference cart appears
                    // only once at the front.
                    return copy(carts = listOf(initialCart) + carts.filter { it.company.id != initialCart.company.id })
                }
                return this
            })
    }

    private fun updateView() {
        // Clean
        model.items.removeAll {
            // The suggestions entry survives the rebuild so updateSuggestions can keep it at its
            // current position.
            it !is CartListItem.SuggestionsItem
        }

        // Products list
        fillCartList()
        // fillCartList inserts at index 0, so cart content sits before the retained suggestions
        // entry and addLastCart appends after it.
        updateSuggestions()
        addLastCart()

        view?.apply {
            // One started cart is enough to show the active-cart state.
            val isStarted = model.order.carts.any { it.isStarted }

            if (isStarted.not()) {
                send(CartViewEvent.ShowNoActiveCart)
            } else {
                send(CartViewEvent.ShowActiveCart)
            }

            send(
                CartViewEvent.ShowCartSummary(
                    model.order.numProductsInCarts,
                    model.order.productsPrice,
                    model.order.hasProductsInCart()
                )
            )

            // Update whole list
            setItems(ListUpdate(model.items, true))
        }
    }

    /**
     * Builds the cart part of the list and sets CONTENT or EMPTY state as a side effect.
     */
    private fun fillCartList() {
        val list = mutableListOf<CartListItem>()

        if (model.order.hasProductsInCart()) {
            val notEmptyCarts = model.order.carts.filter { it.hasProducts() }
            val canStartCarts = notEmptyCarts.isNotEmpty()
                    && notEmptyCarts.any { it.isStarted }

            // Magic hint about carts
            if (canStartCarts.not()) {
                // The hint header is placed first when no non-empty cart is started.
                list.add(0, CartListItem.HeaderMagicCartInfoItem(model.order))
            }

            model.order.carts.forEach { cart ->
                // Header
                val minDeliveryInfo =
                    model.order.minDeliveryInfoCart(cart) ?: CartMinDeliveryInfo()
                list.add(CartListItem.HeaderCartItem(minDeliveryInfo))

                // Cart content
                fun ProductInCart.cashback2() =
                    promotions.firstOrNull { it.type.isCashback() or it.type.isBundle() }

                // Products are grouped by the id of their first cashback or bundle promotion. The
                // comparator reverses compareValues, so ids sort descending and the null group
                // comes last. Example: keys b, null, a come out as b, a, null.
                val cashbacks = cart.products.groupBy {
                    it.cashback2()?.id
                }.toSortedMap(Comparator { o1, o2 ->
                    compareValues(o2, o1)
                })

                cashbacks.forEach { cashback ->
                    // hide cashback header if all products don't contain cashback
                    val skip = cashbacks.size.isSingle.and(cashback.key.isAbsent)

                    if (skip) {
                        list.add(CartListItem.GapItem.instance)
                    } else {
                        // get cashback by Id
                        cart.cashbacks.firstOrNull { it.id == cashback.key }?.let {
                            val cashback = it.copy(
                                title = it.title
                            )
                            list.add(CartListItem.HeaderCashbackItem(cashback))
                        }
                    }

                    cashback.value.forEach {
                        list.add(CartListItem.ProductInCartItem(it))
                    }
                }
            }

            view?.setState(ViewState2.CONTENT)
        } else {
            list.add(CartListItem.EmptyCartItem.instance)
            view?.setState(ViewState2.EMPTY)
        }

        // Cart items are prepended ahead of anything still in model.items.
        model.items.addAll(0, list)
    }

    private fun updateSuggestions() {
        // find position of suggestions block
        val index = model.items.indexOfFirst { it is CartListItem.SuggestionsItem }

        // remove if has products already in cart
        val filtered = model.suggestionsInfo.items.filter { suggestion ->
            model.order.productsInCarts.none { product -> product.uuid == suggestion.uuid }
        }
        // The filtered list replaces the stored one, so suggestions removed here stay gone until
        // the next load.
        model.suggestionsInfo = model.suggestionsInfo.copy(items = filtered)

        // reposition
        if (model.suggestionsInfo.hasSuggestions()) {
            val cart = model.order.getCartByCompanyId(preferences.marketId)
            // insert if absent
            if (index.isAbsent) {
                model.items.add(CartListItem.SuggestionsItem(cart, model.suggestionsInfo))
            } else {
                // keep at the same place
                model.items[index] = CartListItem.SuggestionsItem(cart, model.suggestionsInfo)
            }
        } else {
            // remove if present
            index.isPresent.runIf {
                // The entry is removed when no suggestion is left after filtering.
                model.items.removeAt(index)
            }
        }
    }

    private fun Order.hasUnavailableDelivery(): Boolean {
        val minDeliveryCartInfos = this.minDeliveryInfoCarts()
        // Only carts that have products count, so an empty cart below the minimum does not block.
        return minDeliveryCartInfos.any { it.isDeliveryAllowed.not() and it.hasProducts() }
    }

    private fun addLastCart() {
        model.suggestionsInfo.hasLastCart().runIf {
            val lastCartUuid = model.suggestionsInfo.lastCartUuid
            // The history entry gets a cart built only from the stored last-cart uuid and is
            // appended at the end.
            val cart = Cart(lastCartUuid)
            model.items.add(CartListItem.HistoryItem(cart))
        }
    }

    private fun View.trackCartViewed() {
        // The event captures model.order as it stands after the order has been replaced.
        track(AnalyticsEvent.CartViewedEvent(model.order))
    }

    private fun View.trackCartRemoved(cart: Cart) {
        track(AnalyticsEvent.EmptyCartEvent(model.order, cart))
    }
}
