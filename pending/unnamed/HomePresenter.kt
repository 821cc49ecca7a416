package unnamed

import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.CategoryTree
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.getCartByCompanyId
import com.syvolix.client.domain.model.persist

class HomePresenter(
        val getUser: UserFetchTask,
        val getConfig: GetConfigUseCase,
        val getActions: SetCallbacksTask,
        val getOrder: GetOrderUseCase,
        val getCategories: GetCategoriesUseCase,
        val getLiveCartUuids: LiveCartUuidsUseCase,
        val createCart: CreateCartUseCase,
        val pushMessagingProvider: PushMessagingProvider,
        val preferences: AppSettings
) : BaseMvpPresenter<CheckoutState, HomeView>() {

    sealed class HomeEvent {
        class UserLoaded(val user: User) : HomeEvent()
        class CartLoaded(val cart: Cart) : HomeEvent()
        class OrderLoaded(val order: Order) : HomeEvent()
        class CategoriesLoaded(val categories: List<CategoryTree>) : HomeEvent()
        class ActionLoaded(val action: Action) : HomeEvent()
        class LiveCartsCount(val numLiveCarts: Int = 0) : HomeEvent()
        class PushDataReceived(val data: Map<String, String>) : HomeEvent()
        object ShowGdpr : HomeEvent()
    }

    interface HomeView : BaseView, MessageView, ContentView<HomeEvent>, NavigationView

    /**
     * Config, pending push data and actions load only on the first attach; data loads come through
     * loadData.
     */
    override fun onAttach(first: Boolean) {
        runIf(first) {
            loadConfig()
            handlePushMessages()
            loadActions()
        }
    }

    private fun handleOrder(order: Order) {
        // The cart is looked up with preferences.userId. An invalid cart leads to creating a new
        // one instead of showing it.
        order.getCartByCompanyId(preferences.userId).let { cart ->
            if (cart.isValid()) {
                handleCart(cart)
            } else {
                createCart.execute(preferences.userId,
                        success = {
                            handleCart(it)
                        },
                        failure = { error ->
                            if (error is CartNotFoundException) {
                                view?.navigate {
                                    navigateTo(Screen.HOME)
                                }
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
        getCategories.execute(preferences.userId,
                success = {
                    model.categories = it
                    view?.send(HomeEvent.CategoriesLoaded(it))
                }
        )
    }

    private fun handlePushMessages() {
        pushMessagingProvider.get().let { data ->
            if (data.isNotEmpty()) {
                // Push data goes to the view once, then is cleared so the provider won't return it
                // again.
                view?.send(HomeEvent.PushDataReceived(data))
                pushMessagingProvider.clear()
            }
        }
    }

    /**
     * Signing in and out both drop the cached model and reload for the current userId.
     */
    fun onSignIn() {
        model.reset()
        loadData()
    }

    fun onSignOut() {
        model.reset()
        loadData()
    }

    fun loadData() {
        loadUser()
        // This runs right after loadUser starts, so it reads the userId stored before the user
        // callback fires. A value of -1 skips the order, category and live cart loads.
        if (preferences.userId == -1) {
            view?.navigate {
                navigateTo(Screen.HOME)
            }
        } else {
            loadOrder()
            loadCategories()
            loadLiveCarts()
        }
    }

    private fun loadActions() {
        getActions.execute(
                success = {
                    val action = it.firstOrNull() ?: Action()
                    runIf(preferences.hasData()) {
                        view?.send(HomeEvent.ActionLoaded(action))
                    }
                }
        )
    }

    private fun loadConfig() {
        getConfig.execute(
                success = { config ->
                    preferences.config = config
                }
        )
    }

    private fun loadLiveCarts() {
        getLiveCartUuids.execute(
                success = {
                    if (it.isNotEmpty()) {
                        view?.send(HomeEvent.LiveCartsCount(it.size))
                    }
                }
        )
    }

    private fun loadOrder() {
        getOrder.execute(
                success = { order ->
                    model.order = order
                    view?.send(HomeEvent.OrderLoaded(order))
                    handleOrder(model.order)
                },
                failure = { error ->
                    when (error) {
                        is UnauthorizedException -> {
                            view?.onUnauthorized()
                        }
                        is BaseError -> {
                            // A BaseError with a null message shows nothing.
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
        getUser.start(success = { user ->
            model.user = user
            model.user.persist(preferences)
            view?.send(HomeEvent.UserLoaded(model.user))
            if (preferences.isAppRated2 && !model.user.gdpr) {
                view?.send(HomeEvent.ShowGdpr)
            }
        })
    }
}
