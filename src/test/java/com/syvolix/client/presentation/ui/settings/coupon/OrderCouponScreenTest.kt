package com.syvolix.client.presentation.ui.settings.coupon

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.R
import java.net.URL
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
import unnamed.AnalyticsManager
import unnamed.ApiExceptionsFactory
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.Cache
import unnamed.CartOrderInfo
import unnamed.MainThreadExecutor
import unnamed.OrderCompanySelection
import unnamed.OrderConfirmationTask
import unnamed.OrderCouponIntent
import unnamed.OrderCouponPresenter
import unnamed.OrderRepository
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.ShopService
import unnamed.ThreadPoolTaskExecutor

/** The order's coupon screen against the stub backend: a known code goes on the order, another is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderCouponScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var api: ShopService

    @Before
    fun setUp() {
        val urls = StubServers.start()
        val token = JSONObject(URL("${urls.backend}v7/user/session?vendor_udid=coupon-${System.nanoTime()}").readText()).getString("token")
        val settings = AppPreferences(context).apply { apiUrl = urls.backend; this.token = token; userId = 1 }
        api = RetrofitApiImpl(ServicesFactory(settings), ApiExceptionsFactory())
        startKoin {
            modules(module {
                single<AppSettings> { settings }
                single { AnalyticsManager<Context>() }
                factory { OrderCouponPresenter(OrderConfirmationTask(ThreadPoolTaskExecutor(), OrderRepository(api, Cache(), Cache(), settings), MainThreadExecutor), settings) }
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

    private fun applyOnScreen(code: String): OrderCouponActivity {
        val order = api.getOrder()
        val intent = OrderCouponIntent(order.uuid, order.firstCoupon, CartOrderInfo(order.uuid, 1, "", false), OrderCompanySelection(order.uuid, ""))
            .createIntent(context)
        val activity = Robolectric.buildActivity(OrderCouponActivity::class.java, intent).setup().get()
        activity.findViewById<TextView>(R.id.input_coupon).text = code
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        return activity
    }

    @Test
    fun aKnownCodeGoesOnTheOrderWithTheServersMessage() {
        val activity = applyOnScreen("WELCOME5")
        val message = activity.findViewById<TextView>(R.id.text_message)
        waitFor("the server's message") { message.text.toString() == "5 off your first order" }
        assertEquals("WELCOME5", api.getOrder().firstCoupon.code)
    }

    @Test
    fun anUnknownCodeIsRefusedWithTheServersMessageAndTheScreenCloses() {
        val activity = applyOnScreen("NOPE")
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This coupon does not exist", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertTrue(api.getOrder().coupons.isEmpty())
    }
}
