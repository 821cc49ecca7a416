/*
 * Opens the checkout activity against the stub backend for a signed-in user whose cart holds two
 * units of one product. The test then taps pay and checks toasts, started activities and the
 * backend's stored state. cart() must run first: it gets a session, ties it to user 1 in the
 * stub's session table, fills the preferences and builds the client that the other helpers use.
 * completeOrder adds the payment, address and timeslot through that client. pay() opens the
 * screen, waits until it has loaded and clicks pay. Some tests edit StubServers.backend directly
 * and undo the change afterwards.
 */
package com.syvolix.client.presentation.ui.checkout

import com.rennevio.core.presentation.components.progressbutton.ActionPrimaryProgressButton
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.Order
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.presentation.components.DoubleItemView
import org.json.JSONObject
import com.google.gson.JsonParser
import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.ApiExceptionsFactory
import unnamed.CartRepository
import unnamed.CheckoutNavigation
import unnamed.PaymentAuth
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.Money
import unnamed.groupByDate
import java.net.URL

/**
 * Checkout as the app opens it: an incomplete order stops at the step the code names, a card needing 3-D Secure ends
 * in the payment-failure path, and a complete order is paid from the pay button and the server places it.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutScreenTest {
    /**
     * Created with each test instance, so every test has its own driver; tearDown stops it.
     */
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * Set by cart(); completeOrder and the assertions fail with
     * UninitializedPropertyAccessException if cart() has not run.
     */
    private lateinit var api: RetrofitApiImpl
    private lateinit var order: Order

    /** A signed-in user (with a complete profile unless [profile] is false) whose cart holds a product. */
    private fun cart(profile: Boolean = true) {
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=checkout-screen").readText()).getString("token")
        // The !! fails if the stub kept no session under this token; the added user_id ties the
        // session to user 1 on the server.
        StubServers.backend.sessions[token]!!.addProperty("user_id", 1)
        driver.preferences.apply { this.token = token; userId = 10; marketId = 1 }
        // Without these profile fields, the profile check is where checkout stops first, as the
        // incomplete-order test relies on.
        if (profile) driver.preferences.apply { name = "Ana"; city = "warszawa"; userPhone = "+48600100200" }
        api = RetrofitApiImpl(ServicesFactory(driver.preferences), ApiExceptionsFactory())
        // order keeps this addItem response for its uuid and carts, which later assertions compare
        // with the server's current order.
        order = api.addItem(api.createCart(1).uuid, "fruit-01", 2, "", "cart")
    }

    /** The card [card] as the main payment method, and the order's address and timeslot. */
    private fun completeOrder(card: String) {
        // The given card token becomes the main payment method. The address is created first so
        // that its returned id can be set on the order.
        api.setPaymentMethod(PaymentAuth.Token(PaymentGateway.STRIPE, card))
        api.setDeliveryAddress(order.uuid, api.addAddress(Address(street = "Marszałkowska 1", postalCode = "00-950")).id)
        api.setTimeslot(order.uuid, 501)
    }

    /** The checkout, loaded, after a tap on its pay button. */
    private fun pay(): Activity {
        val screen = driver.open(CheckoutNavigation.intent(driver.app))
        val pay = screen.findViewById<ActionPrimaryProgressButton>(R.id.action_pay)
        val payment = screen.findViewById<DoubleItemView>(R.id.action_payment)
        // Waits for a fully loaded screen: the pay button visible with no progress, and the
        // payment row enabled with a title. The click is made only after that.
        assertTrue(driver.await { pay.isShown && !pay.isProgressVisible() && payment.isEnabled && payment.binding.title.text.isNotEmpty() })
        pay.action.performClick()
        return screen
    }

    @Test
    fun anIncompleteOrderStopsAtEachStepTheCodeNamesInTurn() {
        cart(profile = false)
        // Each step records the newest toast after pay, closes the screen, and then completes one
        // missing piece, so the next pay stops at a later check.
        val steps = mutableListOf<String>()
        fun step(complete: () -> Unit) {
            // Counting toasts beforehand lets the wait tell a new toast from one left by an
            // earlier step.
            val shown = ShadowToast.shownToastCount()
            val screen = pay()
            assertTrue(driver.await { ShadowToast.shownToastCount() > shown })
            steps += ShadowToast.getTextOfLatestToast().toString()
            screen.finish()
            complete()
        }
        step { driver.preferences.apply { name = "Ana"; city = "warszawa"; userPhone = "+48600100200" } }
        step { api.setDeliveryAddress(order.uuid, api.addAddress(Address(street = "Marszałkowska 1", postalCode = "00-950")).id) }
        // Nothing is completed after the third stop; its toast is only recorded.
        step {}
        val app = driver.app
        // The recorded toasts must equal these three string resources, resolved through the app,
        // in this order.
        assertEquals(listOf(2131820921, 2131820912, 2131820950).map(app::getString), steps)
        // The order's uuid is unchanged, so none of the stops placed the order.
        assertEquals(order.uuid, api.getOrder().uuid)
    }

    @Test
    fun aCardNeedingThreeDSecureEndsInTheFailurePathWithTheOrderUnpaid() {
        cart()
        completeOrder("tok_3155")
        val screen = pay()
        // The failure shows as the generic unknown-error toast. Afterwards the payment row becomes
        // enabled again.
        assertTrue(driver.await { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.error_base_unknown) })
        assertTrue(driver.await { screen.findViewById<android.view.View>(R.id.action_payment).isEnabled })
        // The same order uuid and a cart still holding products show the order was neither placed
        // nor emptied.
        assertEquals(order.uuid, api.getOrder().uuid)
        assertTrue(api.getOrder().carts.single().products.isNotEmpty())
    }

    /** The summary of an unpaid order shows its delivery price and the amount to pay. */
    @Test
    fun theSummaryShowsTheDeliveryPriceAndTheAmountToPay() {
        cart()
        // Adds one delivery bill line straight to the stub session's order, so the screen receives
        // it when it loads.
        StubServers.backend.sessions[driver.preferences.token]!!.getAsJsonObject("order")
            .add("bill_delivery_summary", JsonParser.parseString("""[{"title": "Delivery", "price": 3.5}]"""))
        val screen = driver.open(CheckoutNavigation.intent(driver.app))
        val delivery = screen.findViewById<ViewGroup>(R.id.delivery_bills_layout)
        assertTrue(driver.await { delivery.isShown && delivery.childCount == 1 })
        // The expected text is produced by Money's own format() for 3.5 rather than written as a
        // literal.
        assertEquals(Money(BigDecimal("3.5")).format(), delivery.getChildAt(0).findViewById<TextView>(R.id.value_view).text.toString())
        assertEquals(screen.getString(R.string.amountToPay), screen.findViewById<TextView>(R.id.total_label).text.toString())
    }

    @Test
    fun aCompleteOrderIsPlacedFromThePayButtonAndItsCartOpens() {
        cart()
        completeOrder("tok_4242")
        // Makes the stub approve charges; the finally block turns this off again even if the wait
        // below fails.
        StubServers.backend.chargeApproved = true
        try {
            pay()
            // Success shows as the app starting an activity whose class name ends in
            // HistoryDetailActivity.
            assertTrue(driver.await { shadowOf(driver.app).nextStartedActivity?.component?.className?.endsWith("HistoryDetailActivity") == true })
        } finally {
            StubServers.backend.chargeApproved = false
        }
        // A new current order uuid shows that the old order was placed.
        assertNotEquals(order.uuid, api.getOrder().uuid)
        // The history holds the placed cart with the order's timeslot and address, under the slot's date, before the older orders.
        val history = GlobalContext.get().get<CartRepository>()
        val placed = history.getHistoryCart(order.carts.single().uuid)
        assertEquals("501 Marszałkowska 1", "${placed.selectedTimeslot.id} ${placed.deliveryAddress.street}")
        // Flattens the carts of the first 50 history orders, groups them with groupByDate, and
        // turns each into "date uuid" in list order.
        val dated = history.getHistoryOld(0, 50).flatMap { it.carts }.groupByDate().flatMap { (date, carts) -> carts.map { "$date ${it.uuid}" } }
        // The finish time of timeslot 501 in the stub data gives the date under which the placed
        // cart should be listed.
        val slotEnd = OffsetDateTime.parse(StubServers.backend.find("timeslots", "id", 501)!!.get("finish_date_time").asString)
        // The placed cart's entry must exist and come before the older order's entry. If either is
        // missing, its index is -1 and the range check fails.
        assertTrue(dated.toString(), dated.indexOf("${slotEnd.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))} ${placed.uuid}") in 0 until dated.indexOf("14/12/2026 hc-3"))
    }

    @Test
    fun aPayPalMethodLeavesForThePayPalRedirectWithTheOrderUnpaid() {
        cart()
        completeOrder("tok_4242")
        val session = StubServers.backend.sessions.getValue(driver.preferences.token)
        // Clears main on every stored payment and then adds a PayPal method marked main, so
        // checkout pays with it.
        session.getAsJsonArray("payments").forEach { it.asJsonObject.addProperty("main", false) }
        session.getAsJsonArray("payments").add(JsonParser.parseString("""{"payment_method": "paypal", "payment_last4": "0042", "payment_gateway": "processout_paypal", "main": true, "token": "paypal-ann"}"""))
        val screen = pay()

        // With PayPal, paying finishes the checkout and starts a redirect whose path holds the
        // order's uuid.
        assertTrue(driver.await { screen.isFinishing })
        assertEquals("paypalexpresscheckout/iv_${order.uuid}", shadowOf(driver.app).nextStartedActivity.data!!.path!!.substringAfter("processout/"))
        assertEquals(order.uuid, api.getOrder().uuid)
        // Removes the session's payments and order, so the edited payment data does not stay in
        // the backend.
        listOf("payments", "order").forEach(session::remove)
    }
}
