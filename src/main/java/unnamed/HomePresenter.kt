/*
 * Drives the home screen: it runs use cases and forwards each result to the attached view as a
 * HomeEvent, keeping user, order, cart and categories on the shared model. On the first attach it
 * loads remote config, delivers pending push data and loads actions. loadData, reached through
 * subscribe, retry, refresh, sign-in and sign-out, loads the user and then, if a store is
 * selected, the order, categories and live carts. A loaded order goes on to handleOrder, so a
 * CartLoaded event is only ever sent after an OrderLoaded event.
 */
package unnamed

import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.persist

/**
 * preferences supplies marketId, the selected store used by the order's cart lookup, cart
 * creation, categories and loadData's store check, and it receives the remote config.
 */
class HomePresenter(
        val getUser: UserFetchTask,
        val getConfig: GetRemoteConfigUseCase,
        val getActions: SetCallbacksTask,
        val getOrder: GetOrderUseCase,
        val getCategories: GetCategoriesUseCase,
        val getLiveCartUuids: LiveCartUuidsUseCase,
        val createCart: CreateCartUseCase,
        val pushMessagingProvider: PushMessagingProvider,
        val preferences: AppSettings
) : BaseMvpPresenter<CheckoutState2, HomePresenter.HomeView>() {

    /**
     * Each subclass carries one result to the view through send.
     */
    sealed class HomeEvent {
        class UserLoaded(val user: User) : HomeEvent()
        class CartLoaded(val cart: Cart) : HomeEvent()
        class OrderLoaded(val order: Order) : HomeEvent()
        class CategoriesLoaded(val categories: List<CategoryTree>) : HomeEvent()
        class ActionLoaded(val action: Action) : HomeEvent()
        /**
         * Sent only from loadLiveCarts with a non-empty list, so the count is at least 1 and the
         * default of 0 is not used here.
         */
        class LiveCartsCount(val numLiveCarts: Int = 0) : HomeEvent()
        class PushDataReceived(val data: Map<String, String>) : HomeEvent()
        object ShowGdpr : HomeEvent()
    }

    interface HomeView : BaseView, MessageView, ContentView<HomeEvent>, NavigationView {
        /** The session was refused: the user must sign in again. */
        fun onUnauthorized() = navigate { showLogin(false) }
    }

    /**
     * Later attaches load nothing here, so config, push data and actions are fetched once per
     * presenter.
     */
    override fun onViewAttached(first: Boolean) {
        runIf(first) {
            loadConfig()
            handlePushMessages()
            loadActions()
        }
    }

    private fun handleOrder(order: Order) {
        // The cart is looked up with the selected store. An invalid cart leads to creating a new
        // one instead of showing it.
        order.getCartByCompanyId(preferences.marketId).let { cart ->
            if (cart.isValid) {
                handleCart(cart)
            } else {
                // A created cart is stored and shown just like a valid one. On failure,
                // CartNotFoundException opens the store picker. A BaseError with a non-null
                // message shows that message, and any other error shows the empty state.
                createCart.execute(preferences.marketId,
                        onSuccess = {
                            handleCart(it)
                        },
                        onError = { error ->
                            if (error is CartNotFoundException) {
                                view?.navigate {
                                    openCompany(NavigationDestination.HOME)
                                }
                            } else {
                                (error as? BaseError)?.message?.let {
                                    view?.message(it)
                                } ?: view?.showEmpty()
                            }
                        }
                )
            }
        }
    }

    private fun handleCart(cart: Cart) {
        model.cart = cart
        view?.send(HomeEvent.CartLoaded(model.cart))
    }

    private fun loadCategories() {
        getCategories.execute(preferences.marketId,
                onSuccess = {
                    model.categories = it
                    view?.send(HomeEvent.CategoriesLoaded(it))
                }
        )
    }

    private fun handlePushMessages() {
        // Data is cleared only after it has been sent, so a later read does not deliver the same
        // payload again. An empty map sends nothing.
        pushMessagingProvider.get().let { data ->
            if (data.isNotEmpty()) {
                view?.send(HomeEvent.PushDataReceived(data))
                pushMessagingProvider.clear()
            }
        }
    }

    /**
     * Sign-in and sign-out run the same two steps: reset the model, then reload through loadData.
     */
    fun onSignIn() {
        model.reset()
        loadData()
    }

    fun onSignOut() {
        model.reset()
        loadData()
    }

    /**
     * [loadData] under the names the main screen calls: on each resume (subscribe), on retry and
     * on reset (refresh). The screen starts from its payload, the code of a link's coupon, which is verified; its data
     * loads on resume.
     */
    fun subscribe() = loadData()

    fun retry() = loadData()

    override fun refresh() = loadData()

    /**
     * The payload is verified after start() has returned.
     */
    fun start(payload: String) = start().also { CouponManager.verify(payload) }

    fun loadData() {
        // The user loads in both branches, so the GDPR check runs even without a store.
        loadUser()
        // Without a selected store (-1) the store picker opens instead of the order, category and
        // live cart loads.
        if (preferences.marketId == -1) {
            view?.navigate {
                openCompany(NavigationDestination.HOME)
            }
        } else {
            loadOrder()
            loadCategories()
            loadLiveCarts()
        }
    }

    private fun loadActions() {
        getActions.execute(
                onSuccess = {
                    val action = it.firstOrNull() ?: Action()
                    runIf(preferences.hasData) {
                        view?.send(HomeEvent.ActionLoaded(action))
                    }
                }
        )
    }

    private fun loadConfig() {
        getConfig.execute(
                onSuccess = { config ->
                    preferences.config = config
                }
        )
    }

    private fun loadLiveCarts() {
        getLiveCartUuids.execute(
                onSuccess = {
                    if (it.isNotEmpty()) {
                        view?.send(HomeEvent.LiveCartsCount(it.size))
                    }
                }
        )
    }

    private fun loadOrder() {
        getOrder.execute(
                onSuccess = { order ->
                    model.order = order
                    view?.send(HomeEvent.OrderLoaded(order))
                    handleOrder(model.order)
                },
                onError = { error ->
                    when (error) {
                        is UnauthorizedException -> {
                            view?.onUnauthorized()
                        }
                        is BaseError -> {
                            error.message?.let {
                                view?.message(it)
                            }
                        }
                        else -> {
                            view?.showEmpty()
                        }
                    }
                }
        )
    }

    private fun loadUser() {
        getUser.start(onSuccess = { user ->
            model.user = user
            model.user.persist(preferences)
            view?.send(HomeEvent.UserLoaded(model.user))
            if (preferences.isLoggedIn() && !model.user.gdpr) {
                view?.send(HomeEvent.ShowGdpr)
            }
        })
    }
}
