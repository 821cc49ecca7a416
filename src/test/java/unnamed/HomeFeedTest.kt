/*
 * Wires real presenters, use cases and loaders to RetrofitApiImpl against a stub Backend that is
 * started for each test. The executor and ui objects run every task and callback inline on the
 * calling thread, so each load finishes inside the call that starts it and no assertion needs to
 * wait. setUp must start the backend before the settings take its URL and before the session token
 * is fetched. The three tests cover HomePresenter.loadData, paging in a leaf category through
 * ShoppingViewModel, and the launch of the backend's single callback action through a proxy
 * navigator.
 */
package unnamed

import android.app.Application
import com.syvolix.client.domain.model.Action
import com.syvolix.client.domain.model.Category
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.User
import com.syvolix.client.domain.model.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.Backend
import java.lang.reflect.Proxy

/** The home shell and the shopping feed through their presenters, real tasks and the HTTP client against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeFeedTest {
    private val backend = Backend()
    private lateinit var settings: AppSettings
    private lateinit var api: ShopService
    private lateinit var users: UserRepository2
    /**
     * Runs the task on the calling thread, so loads complete synchronously.
     */
    private val executor = object : TaskExecutor { override fun execute(task: Task) = task.run() }
    /**
     * Runs UI callbacks inline, so view methods are called before the loading call returns.
     */
    private val ui = object : UiThread { override fun execute(runnable: () -> Unit) = runnable() }

    @Before
    fun setUp() {
        backend.start()
        settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url; marketId = 1 }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        // Ten new Cache instances, so no cached data carries over between tests.
        users = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
    }

    @After
    fun tearDown() = backend.stop()

    private class FeedView : ShoppingViewModel.HomeView {
        var items: List<ShoppingWrapper> = emptyList()
        // toList copies the update's list, so what was shown is kept even if that list changes
        // later.
        override fun showItems(items: ShoppingViewModel.ItemsUpdate) { this.items = items.list.toList() }
        override fun renderState(state: LoadState) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
        override fun message(message: String) {}
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
    }

    /**
     * Binding with company 1 starts the first load, and the inline executor means the first page
     * is shown by the time feed returns.
     */
    private fun feed(category: Category, view: FeedView) = ShoppingViewModel(
        CategoryTreeLoader(executor, api, ui), ItemsLoader(executor, api, ui), NotificationsFetchTask(executor, users, ui),
        DismissNotificationUseCase(executor, users, ui), BannerListLoader(executor, api, ui), settings,
        DimenProvider(RuntimeEnvironment.getApplication())
    ).apply { bind(HomeModel(company = Company(id = 1), category = category), view) }

    @Test
    fun homeShellLoadsTheUserOrderCategoriesAndTheStoreCart() {
        val events = mutableListOf<HomePresenter.HomeEvent>()
        val view = object : HomePresenter.HomeView {
            // add returns a Boolean, and let { } turns the result into Unit for send.
            override fun send(event: HomePresenter.HomeEvent) = events.add(event).let { }
            override fun onUnauthorized() {}
            override fun message(message: String) {}
            override fun showNetworkError() {}
            override fun showErrorDialog() {}
            override fun navigate(to: HistoryNavigator.() -> Unit) {}
        }
        val push = object : PushMessagingProvider {
            override fun fetchToken(result: (String) -> Unit) {}
            override fun resetToken() {}
            override fun get(): MutableMap<String, String> = mutableMapOf()
            override fun clear() {}
        }
        val orders = OrderRepository(api, Cache(), Cache(), settings)
        val presenter = HomePresenter(UserFetchTask(executor, users, ui), GetRemoteConfigUseCase(executor, users, ui),
            SetCallbacksTask(executor, users, ui), GetOrderUseCase(executor, orders, ui), GetCategoriesUseCase(executor, api, ui),
            LiveCartUuidsUseCase(executor, users, ui), CreateCartUseCase(executor, api, ui), push, settings)
        // bind must come before loadData so the events reach this view.
        presenter.bind(CheckoutState2(), view)
        presenter.loadData()

        assertTrue(events.any { it is HomePresenter.HomeEvent.UserLoaded })
        // The category names must match the backend's order.
        assertEquals(listOf("Fruit and vegetables", "Dairy", "Bakery"), presenter.model.categories.map { it.name })
        assertEquals(1, presenter.model.cart.company.id)
        // The cart for the store must come back with a non-empty uuid.
        assertTrue(presenter.model.cart.uuid.isNotEmpty())
    }

    @Test
    fun aLeafCategoryPagesThroughItsItemsUntilTheLastPage() {
        val view = FeedView()
        val model = feed(Category(id = 11, isLeaf = true), view)
        // The first page holds 50 entries.
        assertEquals(50, view.items.size)

        // Two more loadMore calls take the feed to the end of its items.
        model.loadMore()
        model.loadMore()
        // Only ItemShoppingWrapper entries are counted, so other ShoppingWrapper kinds in the list
        // do not affect the total of 55.
        assertEquals(55, view.items.count { it is ShoppingWrapper.ItemShoppingWrapper })
        assertEquals(false, model.model.pagination.hastNext)
    }

    @Test
    fun anInterstitialActionOpensItsPage() {
        val actions = mutableListOf<Action>()
        // The inline executor fills actions before execute returns.
        SetCallbacksTask(executor, users, ui).execute(onSuccess = { actions += it })
        var opened: Pair<Int, String>? = null
        // A dynamic proxy stands in for HistoryNavigator, recording the arguments of openDeepLink
        // and returning null from every method.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HistoryNavigator::class.java)) { _, method, args ->
            if (method.name == "openDeepLink") opened = args[0] as Int to args[1] as String
            null
        } as HistoryNavigator
        // single() fails if the backend sent anything other than exactly one action.
        actions.single().launch(User(), navigator) {}
        assertEquals(5, opened?.first)
        // The page address is built on the stub backend's base URL, ending in v7/pages/welcome.
        assertTrue(opened!!.second.startsWith(backend.url) && opened!!.second.endsWith("v7/pages/welcome"))
    }
}
