package com.syvolix.client.presentation.ui.checkout

import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.PaymentGateway
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServers
import unnamed.ApiExceptionsFactory
import unnamed.CheckoutNavigation
import unnamed.PaymentAuth
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import java.net.URL

/** Checkout as the app opens it: a complete order is paid from the pay button and the server places it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    @Test
    fun aCompleteOrderIsPlacedFromThePayButtonAndItsCartOpens() {
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=checkout-screen").readText()).getString("token")
        StubServers.backend.sessions[token]!!.addProperty("user_id", 1)
        driver.preferences.apply { this.token = token; userId = 1; name = "Ana"; city = "warszawa"; attributionSource = "store" }
        val api = RetrofitApiImpl(ServicesFactory(driver.preferences), ApiExceptionsFactory())
        val order = api.addItem(api.createCart(1).uuid, "fruit-01", 2, "", "cart")
        api.setPaymentMethod(PaymentAuth.Token(PaymentGateway.STRIPE, "tok_4242"))
        api.setDeliveryAddress(order.uuid, api.addAddress(Address(street = "Marszałkowska 1", postalCode = "00-950")).id)
        api.setTimeslot(order.uuid, 501)

        val screen = driver.open(CheckoutNavigation.intent(driver.app))
        val pay = screen.findViewById<ActionPrimaryProgressButton>(R.id.action_pay)
        assertTrue(driver.await { pay.isShown && pay.isEnabled && screen.findViewById<android.view.View>(R.id.action_payment).isEnabled })
        pay.action.performClick()

        assertTrue(driver.await { shadowOf(driver.app).nextStartedActivity?.component?.className?.endsWith("HistoryDetailActivity") == true })
        assertNotEquals(order.uuid, api.getOrder().uuid)
    }
}
