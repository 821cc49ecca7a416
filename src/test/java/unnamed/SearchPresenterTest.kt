package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.Company
import com.syvolix.client.domain.model.RemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Backend

/** The search screen's presenter on the real tasks, HTTP client and Algolia client against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchPresenterTest {
    private val backend = Backend()
    private lateinit var presenter: SearchPresenter
    private val view = ResultsView()

    class ResultsView : SearchPresenter.SearchView {
        val states = mutableListOf<SearchPresenter.SearchState>()
        override fun setItems(items: SearchPresenter.SearchState) { states.add(items) }
        override fun renderState(state: LoadState) {}
        override fun message(message: String) {}
        override fun send(event: SearchPresenter.CartEvent): Unit? = null
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
    }

    @Before
    fun setUp() {
        backend.start()
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url; algoliaUrl = backend.url; config = RemoteConfig() }
        startKoin { modules(module { single<AppSettings> { settings } }) }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        val company: Company = api.getCompanies("00-950").companies.first { it.id == 1 }
        val algolia = AlgoliaDatasource("app", "key", mapOf(kotlin.Pair(1, "prod_ArticlesES")), mapOf(kotlin.Pair(1, "prod_ArticlesES_query_suggestions")), false)
        val executor = ThreadPoolTaskExecutor()
        val users = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
        presenter = SearchPresenter(CompanyItemsLoader(executor, api, algolia, settings, MainThreadExecutor), UserFetchTask(executor, users, MainThreadExecutor),
            GetOrderUseCase(executor, OrderRepository(api, Cache(), Cache(), settings), MainThreadExecutor), GetCompaniesUseCase(executor, api, MainThreadExecutor),
            SearchSuggestionsTask(executor, api, algolia, MainThreadExecutor), settings, algolia)
        presenter.attach(SearchModel(company), view)
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper until [done] holds (the tasks answer on it from their threads). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    private fun results() = view.states.filterIsInstance<SearchPresenter.SearchState.ResultsLoaded>().last().list

    @Test
    fun aWordFindsTheMatchingProducts() {
        presenter.submitSearch("apple")
        until { view.states.filterIsInstance<SearchPresenter.SearchState.ResultsLoaded>().any { it.list.isNotEmpty() } }

        val names = results().filterIsInstance<ShoppingWrapper.ItemShoppingWrapper>().map { it.item.name }
        assertTrue(names.isNotEmpty())
        assertTrue(names.all { it.startsWith("Apple") })
    }

    @Test
    fun aWordWithNoMatchShowsNotFound() {
        presenter.submitSearch("zebra")
        presenter.loadProducts()
        until { results().lastOrNull() == ShoppingWrapper.SearchNotFoundShoppingWrapper }

        assertEquals(listOf(ShoppingWrapper.SearchNotFoundShoppingWrapper), results())
    }
}
