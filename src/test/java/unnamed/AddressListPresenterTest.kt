package unnamed

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order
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

/** The address picker's presenter through its tasks and the HTTP client to the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressListPresenterTest {
    private val backend = Backend()
    private lateinit var presenter: AddressListPresenter
    private val seen = mutableListOf<String>()
    private var rows: List<PickerItem> = emptyList()
    private val order = JsonObject()

    private val view = object : AddressListPresenter.View {
        override fun showItems(items: AddressListPresenter.AddressListState) { rows = items.items; seen.add("rows:${rows.size}") }
        override fun renderState(state: LoadState) { seen.add("state:$state") }
        override fun finish() { seen.add("finish") }
        override fun message(message: String) { seen.add("message:$message") }
        override fun showNetworkError() {}
        override fun showErrorDialog() { seen.add("error") }
        override fun navigate(to: HistoryNavigator.() -> Unit) {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
    }

    @Before
    fun setUp() {
        backend.start()
        val settings = AppPreferences(RuntimeEnvironment.getApplication()).apply { apiUrl = backend.url }
        val api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        settings.token = api.getSession("device-1").orEmpty()
        backend.sessions.getValue(settings.token).add("order", order.apply { addProperty("uuid", "order-1") })
        api.addAddress(Address(street = "Marszałkowska 1", postalCode = "00-950"))
        api.addAddress(Address(street = "Floriańska 2", postalCode = "30-001"))
        val executor = ThreadPoolTaskExecutor()
        val orders = OrderRepository(api, Cache(), Cache(), settings)
        val users = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
        presenter = AddressListPresenter(GetOrderUseCase(executor, orders, MainThreadExecutor), AddressLoader(executor, users, MainThreadExecutor),
            DeleteAddressUseCase(executor, users, MainThreadExecutor), PlaceOrderTask(executor, orders, MainThreadExecutor), settings)
        presenter.bind(CheckoutState(NavigationDestination.CHECKOUT, Order(uuid = "order-1")), view)
    }

    @After
    fun tearDown() = backend.stop()

    private fun awaitSeen(entry: String) {
        val end = System.currentTimeMillis() + 10_000
        while (entry !in seen && System.currentTimeMillis() < end) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        assertTrue("$entry in $seen", entry in seen)
        seen.clear()
    }

    private val addresses get() = rows.filterIsInstance<PickerItem.AddressItem>()

    @Test
    fun anAddressIsDeletedAndAnotherSelectedForTheOrder() {
        presenter.loadNextPage()
        awaitSeen("rows:3")
        assertEquals(listOf("Marszałkowska 1", "Floriańska 2"), addresses.map { it.address.street })
        assertTrue(rows.last() == PickerItem.AddAddress)

        presenter.deleteAddress(addresses.first().address)
        awaitSeen("rows:2")
        assertEquals(listOf("Floriańska 2"), backend.list("addresses").map { it.asJsonObject.get("street").asString })

        presenter.selectDeliveryAddress(addresses.single().address)
        awaitSeen("finish")
        assertEquals("Floriańska 2", order.getAsJsonObject("address").get("street").asString)
    }
}
