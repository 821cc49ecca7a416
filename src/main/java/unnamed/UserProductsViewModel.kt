package unnamed

import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.UserList

/**
 * The user's products screen: on the root list, the user's lists of the selected store (bought
 * products, favourites, own lists), each with its categories; on one list's category, the
 * products it holds. Every load after the first asks the screen to diff the rows it shows.
 */
class UserProductsViewModel(
    private val getLists: UserListsTask,
    private val preferences: AppSettings,
) : BaseMvpPresenter<ViewModelState, UserProductsViewModel.UserProductsView>() {

    sealed class UserProductsEvent {
        class ListItems(val userLists: List<UserList>, val refresh: Boolean) : UserProductsEvent()
        class ItemsList(val items: List<Item>, val refresh: Boolean) : UserProductsEvent()
    }

    interface UserProductsView : BaseView, LoadingView, ContentView<UserProductsEvent>

    override fun onLoad(first: Boolean) {
        view?.setState(LoadState.LOADING)
        val list = model.userList
        getLists.execute(preferences.marketId, list.takeUnless { it.isRoot },
            onSuccess = { lists ->
                view?.onEvent(if (list.isRoot) UserProductsEvent.ListItems(lists, !first)
                else UserProductsEvent.ItemsList(lists.flatMap { it.categories }.flatMap { it.items }, !first))
                view?.setState(LoadState.CONTENT)
            },
            onError = { view?.showNetworkError() })
    }

    fun reload() = refresh()

    fun detach() = detachView()

    fun updateCart(cart: Cart) {
        model.cart = cart
    }
}

/** The store's cart the products are shown for, and the list (its type and category) they come from. */
class ViewModelState(var cart: Cart, val userList: UserList) : BaseModel<String>() {
    val listType: UserList.ListType get() = userList.listType
}

/**
 * Loads the user's lists of a company with their categories (GET v7/user/lists), or, given a
 * list, that list's categories with their products (GET v7/user/list/products), off the UI thread.
 */
class UserListsTask(
    private val executor: TaskExecutor,
    private val api: ShopService,
    private val uiThread: UiThread,
) : BackgroundTask {
    private var companyId = 0
    private var list: UserList? = null
    private lateinit var onSuccess: (List<UserList>) -> Unit
    private lateinit var onError: (Throwable) -> Unit

    fun execute(companyId: Int, list: UserList?, onSuccess: (List<UserList>) -> Unit, onError: (Throwable) -> Unit) {
        this.companyId = companyId
        this.list = list
        this.onSuccess = onSuccess
        this.onError = onError
        executor.execute(clone() as BackgroundTask)
    }

    override fun run() {
        try {
            val lists = list?.let { listOf(it.copy(categories = api.getListCategoryTrees(companyId, it.listType, it.id).filterNotNull())) }
                ?: api.getUserLists(companyId, LIST_PRODUCTS)
            uiThread.post { onSuccess(lists) }
        } catch (e: ApiException) {
            uiThread.post { onError(e) }
        }
    }

    public override fun clone(): Any = super.clone()

    private companion object {
        /** Products each category of a list shows on the lists' overview. */
        const val LIST_PRODUCTS = 6
    }
}
