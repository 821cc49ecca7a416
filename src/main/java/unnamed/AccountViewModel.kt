/*
 * Drives the account screen by calling async tasks and passing their results to the attached
 * View2, either as list states or as one-off ViewEffects. loadAll starts three independent loads:
 * order history, the user and the live cart. Every callback reaches the view through getView()?,
 * so results that arrive after the view is gone are dropped. logout does the remote logout first
 * and only then clears local state and sends the view to the logged-out screen.
 */
package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.User

class AccountViewModel(
    private val logout: RepositoryTask,
    private val logoutChat: LogoutTask,
    private val getHistory: HistoryFetchTask,
    private val getUser: UserFetchTask,
    private val getHistoryCart: CartLoader,
    private val getLiveCartUuids: LiveCartUuidsUseCase,
    private val preferences: AppSettings2,
    private val pushMessagingProvider: PushMessagingProvider
) :
        BaseMvpPresenter<EmptyState2, AccountViewModel.View2>() {

    fun logout() {
        getView()?.showState(ScreenState.LOADING)
        // Push unregister, chat logout and clearing preferences happen only in onSuccess, so a
        // failed remote logout keeps local state and only shows the error state.
        logout.execute(
                onSuccess = {
                    pushMessagingProvider.unregister()
                    logoutChat.execute()
                    preferences.clear()
                    getView()?.apply {
                        // This resolves to View2.logout, not the presenter's logout, because the
                        // apply receiver is the innermost scope.
                        logout()
                        bindView()
                        navigate {
                            clearBackStack()
                        }
                    }
                },
                onError = {
                    getView()?.apply {
                        hideLoading()
                        showState(ScreenState.ERROR)
                    }
                }
        )
    }

    fun loadAll() {
        loadOrders()
        loadUser()
        observeLiveCarts()
    }

    private fun loadUser() {
        getUser.start(
                true,
                onSuccess = {
                    getView()?.send(ViewEffect.UserLoaded(it))
                },
                onError = {
                    getView()?.showState(ScreenState.ERROR)
                }
        )
    }

    private fun loadOrders() {
        getHistory.execute(
                0,
                6,
                onSuccess = { orders ->
                    val list = if (orders.isNotEmpty()) {
                        orders.flatMap { it.carts }
                                .sortedByDescending {
                                    it.lastValidDatetime.time()
                                }
                                .map {
                                    HistoryItem.CartItem(it)
                                } + HistoryItem.Footer
                    } else {
                        emptyList()
                    }
                    getView()?.showList(ViewState(list, true))
                },
                onError = {
                    getView()?.showList(ViewState(emptyList(), false))
                }
        )
    }

    fun observeLiveCarts() {
        // Only the first live cart uuid is loaded, and an empty or null list sends Dismiss;
        // neither call passes an error callback.
        getLiveCartUuids.execute(
                onSuccess = { cartUuids ->
                    if (cartUuids.isNotEmptyOrNull()) {
                        getHistoryCart.load(cartUuids.first(), { liveCart -> onCartSelected(liveCart) })
                    } else {
                        getView()?.send(ViewEffect.Dismiss)
                    }
                }
        )
    }

    private fun onCartSelected(cart: Cart) {
        getView()?.apply {
            // Dismiss is sent only when the cart is canceled, started and rated at once; if any of
            // the three is false, the cart is selected.
            if (!cart.isCanceled or !cart.isStarted or !cart.isRated) {
                send(ViewEffect.CartSelected(cart))
            } else {
                send(ViewEffect.Dismiss)
            }
        }
    }

    fun View2.bindView() {
        showScreen(Screen.LoggedOut)
    }


    /**
     * updateCurrentList is true after history loads and false on the error path, which also sends
     * an empty list.
     */
    class ViewState(
            val items: List<HistoryItem>,
            val updateCurrentList: Boolean = false
    )

    /**
     * Effects are one-off events sent through send, kept apart from the list state given to
     * showList.
     */
    sealed class ViewEffect {

        class UserLoaded(
                val user: User
        ) : ViewEffect()

        class CartSelected(
                val cart: Cart
        ) : ViewEffect()

        object Dismiss : ViewEffect()

    }

    interface View2 : BaseView, LoadingView, ErrorBaseView, ListView<ViewState>,
            ContentView<ViewEffect>,
            NavigationView {

        fun logout()

    }
}
