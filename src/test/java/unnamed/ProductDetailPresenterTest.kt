package unnamed

import android.app.Application
import android.os.Looper
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.Backend

/** The detail screen's presenter on the real use cases and HTTP client against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDetailPresenterTest {
    private val backend = Backend()
    private lateinit var api: ShopService
    private lateinit var presenter: ProductDetailPresenter
    private lateinit var cart: Cart
    private val view = DetailView()

    class DetailView : ProductDetailPresenter.ProductDetailView {
        val events = mutableListOf<Any>()
        var shown: LoadState? = null
        override fun send(event: ProductDetailPresenter.ProductDetailEvent): Unit? = events.add(event).let { }
        override fun renderState(state: LoadState) { shown = state }
        override fun message(message: String) { events.add(message) }
        override fun finish() { events.add("finish") }
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
    }

    @Before
    fun setUp() {
        backend.start()
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        cart = api.getCart(1)
        val executor = ThreadPoolTaskExecutor()
        presenter = ProductDetailPresenter(GetProductUseCase(executor, api, MainThreadExecutor), GetPackUseCase(executor, api, MainThreadExecutor),
            GetRecipeUseCase(executor, api, MainThreadExecutor), AddToCartTask(executor, api, MainThreadExecutor),
            FavoriteItemUseCase(executor, api, MainThreadExecutor), GetCartUseCase(executor, api, MainThreadExecutor),
            GetRelatedItemsUseCase(executor, api, MainThreadExecutor), settings)
        presenter.attach(ProductDetailState(cart, Item(uuid = "milk-1", _type = Item.ItemType.PRODUCT), NavigationDestination.SEARCH), view)
        presenter.load()
        until { view.events.any { it is ProductDetailPresenter.ProductDetailEvent.ProductLoaded } }
    }

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until [done] holds (the use cases answer on it from their threads). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    @Test
    fun aProductOpensWithItsPictures() {
        val product: Product = view.events.filterIsInstance<ProductDetailPresenter.ProductDetailEvent.ProductLoaded>().first().product
        assertEquals("Whole milk", product.name)
        assertEquals(2, product.largePictures.size)
        assertEquals(LoadState.CONTENT, view.shown)
    }

    @Test
    fun aFavouriteIsStoredByTheServer() {
        presenter.toggleFavorite(true)
        until { view.events.count { it is ProductDetailPresenter.ProductDetailEvent.ProductLoaded } == 2 }

        assertTrue(api.getProductDetail("milk-1", cart.shopId).favorited)
    }

    @Test
    fun quantityChangesReachTheCart() {
        presenter.updateCartQuantity(3)
        until { view.shown == LoadState.CONTENT && presenter.state.item.productInCart.quantity == 3 }
        assertEquals(3, api.getOrder().carts.single { it.uuid == cart.uuid }.products.single().quantity)

        presenter.updateCartQuantity(0)
        until { presenter.state.item.productInCart.quantity == 0 && view.shown == LoadState.CONTENT }
        assertTrue(api.getOrder().carts.single { it.uuid == cart.uuid }.products.isEmpty())
    }
}
