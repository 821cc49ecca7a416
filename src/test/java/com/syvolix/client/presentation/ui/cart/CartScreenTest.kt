package com.syvolix.client.presentation.ui.cart

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvolix.client.R
import com.syvolix.client.domain.model.Order
import com.syvolix.client.presentation.components.ProductItemListView
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServers
import unnamed.AddToCartTask
import unnamed.AnalyticsManager
import unnamed.ApiExceptionsFactory
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.Cache
import unnamed.CartRepository
import unnamed.CartUpdateTask
import unnamed.CategoryTreeLoader
import unnamed.CheckoutTask
import unnamed.DeleteItemTask
import unnamed.GetOrderUseCase
import unnamed.GetSuggestionsTask
import unnamed.MainThreadExecutor
import unnamed.OrderCartPresenter
import unnamed.OrderRepository
import unnamed.PlaceOrderTask2
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.ShopService
import unnamed.ThreadPoolTaskExecutor

/**
 * The cart screen against the stub backend: products added earlier show with the server's totals,
 * and the cart's menu skips it; repeated removals offer to empty the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: ShopService

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        val urls = StubServers.start()
        val token = JSONObject(URL("${urls.backend}v7/user/session?vendor_udid=cart-${System.nanoTime()}").readText()).getString("token")
        val settings = AppPreferences(context).apply { apiUrl = urls.backend; this.token = token; userId = 1 }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        val executor = ThreadPoolTaskExecutor()
        val ui = MainThreadExecutor
        startKoin {
            modules(module {
                single<AppSettings> { settings }
                single { settings }
                single { AnalyticsManager<Context>() }
                factory {
                    OrderCartPresenter(
                        GetOrderUseCase(executor, OrderRepository(api, Cache(), Cache(), settings), ui),
                        GetSuggestionsTask(executor, api, ui), CategoryTreeLoader(executor, api, ui),
                        AddToCartTask(executor, api, ui), DeleteItemTask(executor, api, ui),
                        CartUpdateTask(executor, CartRepository(api, settings), ui),
                        CheckoutTask(executor, CartRepository(api, settings), ui),
                        PlaceOrderTask2(executor, CartRepository(api, settings), ui), settings
                    )
                }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The products of the company's cart, added through the app's client. */
    private fun cartWith(vararg products: Pair<String, Int>): Order {
        val cart = api.createCart(1)
        return products.map { (uuid, quantity) -> api.addItem(cart.uuid, uuid, quantity, "", "cart") }.last()
    }

    private fun RecyclerView.productNames(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 4000)
        return (0 until childCount).mapNotNull { getChildAt(it) as? ProductItemListView }
            .map { it.findViewById<TextView>(R.id.name_text).text.toString() }
    }

    private fun confirmDialog() {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun productsAddedEarlierShowWithTheServersTotalsAndTheCartIsSkipped() {
        val order = cartWith("fruit-01" to 2, "fruit-02" to 1)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        waitFor("the cart's products") { list.productNames() == listOf("Apple 1", "Pear 1") }
        assertEquals(order.productsPrice.formatted(), activity.findViewById<TextView>(R.id.products_price_text).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.products_count_text).text.toString())

        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_delete_cart, 0)
        confirmDialog()
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(api.getOrder().carts.none { it.company.id == 1 })
    }

    @Test
    fun aThirdRemovalOffersToEmptyTheCart() {
        cartWith("fruit-01" to 1, "fruit-02" to 1, "fruit-03" to 1, "fruit-04" to 1)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cart's products") { list.productNames().size == 4 }

        fun removeFirst() {
            (0 until list.childCount).map { list.getChildAt(it) }.first { it is ProductItemListView }.performLongClick()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.remove_option).performClick()
        }
        repeat(2) { round ->
            removeFirst()
            confirmDialog()
            waitFor("a product removed") { list.productNames().size == 3 - round }
        }
        removeFirst()
        confirmDialog()
        waitFor("the cart emptied") { api.getOrder().carts.first { it.company.id == 1 }.products.isEmpty() }
    }
}
