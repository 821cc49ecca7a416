package com.syvolix.client.presentation.ui.checkout

import android.app.Application
import android.content.Context
import android.os.Looper
import com.rennevio.chat.stream.StreamChatProvider
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.Timeslot
import java.lang.reflect.Proxy
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServers
import unnamed.AnalyticsEvent
import unnamed.ApiExceptionsFactory
import unnamed.AppPreferences
import unnamed.Cache
import unnamed.CheckoutPresenter
import unnamed.CheckoutPresenter.CheckoutAction
import unnamed.CheckoutPresenter.CheckoutEffect
import unnamed.CheckoutUseCase
import unnamed.HistoryNavigator
import unnamed.LoadState
import unnamed.LoginTask
import unnamed.MainThreadExecutor
import unnamed.OrderConfirmationTask
import unnamed.OrderLoader
import unnamed.OrderRepository
import unnamed.PaymentAuth
import unnamed.PaymentDraft
import unnamed.PaymentLoader
import unnamed.RetrofitApiImpl
import unnamed.ScreenRoute
import unnamed.ServicesFactory
import unnamed.ShopService
import unnamed.ThreadPoolTaskExecutor
import unnamed.UserFetchTask
import unnamed.UserRepository2

/**
 * Checkout against the stub backend: the code's validation order, and a card needing 3-D Secure
 * that leaves the order unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutPresenterTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: ShopService
    private lateinit var settings: AppPreferences
    private lateinit var presenter: CheckoutPresenter
    private val effects = mutableListOf<CheckoutEffect>()
    private val screens = mutableListOf<String>()
    private var finished = false

    private val view = object : CheckoutPresenter.CheckoutView {
        override fun send(event: CheckoutEffect): Unit? = effects.add(event).let { }
        override fun navigate(to: HistoryNavigator.() -> Unit) =
            (Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HistoryNavigator::class.java)) { _, method, _ -> screens += method.name; null } as HistoryNavigator).to()
        override fun finish() { finished = true }
        override fun hideProgress() {}
        override fun renderState(state: LoadState) {}
        override fun message(message: String) {}
        override fun showNetworkError() {}
        override fun showErrorDialog() {}
        override fun trackEvent(event: AnalyticsEvent) {}
        override fun trackScreen(screen: ScreenRoute) {}
    }

    @Before
    fun setUp() {
        val urls = StubServers.start()
        val token = JSONObject(URL("${urls.backend}v7/user/session?vendor_udid=checkout-${System.nanoTime()}").readText()).getString("token")
        settings = AppPreferences(context).apply { apiUrl = urls.backend; this.token = token; userId = 1 }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        val executor = ThreadPoolTaskExecutor()
        val ui = MainThreadExecutor
        val orders = OrderRepository(api, Cache(), Cache(), settings)
        val users = UserRepository2(api, Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache(), Cache())
        presenter = CheckoutPresenter(
            UserFetchTask(executor, users, ui), PaymentLoader(executor, users, ui), OrderLoader(executor, orders, ui),
            OrderConfirmationTask(executor, orders, ui), CheckoutUseCase(executor, orders, ui, "shopappauthorization://processout.return"),
            LoginTask(executor, StreamChatProvider(context, false), ui), settings
        )
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A cart with a product, paid with [card], delivered to an address at a timeslot; checkout submitted. */
    private fun submitOrderPaidWith(card: String) {
        api.addItem(api.createCart(1).uuid, "fruit-01", 2, "", "cart")
        api.setPaymentMethod(PaymentAuth.Token(PaymentGateway.STRIPE, card))
        val order = api.getOrder().copy(deliveryAddress = Address(id = 1), selectedTimeslot = Timeslot(id = 1))
        presenter.bind(PaymentDraft(Coupon(), order, paymentMethod = api.getPaymentMethods().second.first { it.main }), view)
        presenter.onAction(CheckoutAction.Submit)
    }

    @Test
    fun anIncompleteProfileStopsAtTheCodesFirstStepWithoutPlacingTheOrder() {
        val order = api.getOrder()
        presenter.bind(PaymentDraft(Coupon(), order), view)
        presenter.onAction(CheckoutAction.Submit)
        assertEquals(listOf(CheckoutEffect.MissingPayment), effects)
        assertEquals(order.uuid, api.getOrder().uuid)
    }

    @Test
    fun aCardThatNeedsThreeDSecureGetsTheChallengeAndTheOrderStaysUnpaid() {
        settings.apply { name = "Ana"; city = "warszawa"; attributionSource = "store" }
        submitOrderPaidWith("tok_3155")
        waitFor("the 3-D Secure challenge") { effects.any { it is CheckoutEffect.ThreeDSecure } }
        val order = api.getOrder()
        assertEquals("${order.uuid}_secret", effects.filterIsInstance<CheckoutEffect.ThreeDSecure>().single().secret)
        assertTrue(order.carts.single().products.isNotEmpty())
    }
}
