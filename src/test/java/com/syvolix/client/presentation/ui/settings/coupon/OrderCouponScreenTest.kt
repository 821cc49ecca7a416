/*
 * Tests the coupon screen that the checkout's discount row opens, against the stub backend under
 * Robolectric. setUp creates the driver and fetches a fresh session token over plain HTTP. It
 * stores the token with market 1 and builds its own RetrofitApiImpl over the same preferences to
 * seed and inspect the order. applyOnScreen seeds a cart, waits for the checkout, follows into the
 * coupon screen and submits a code. Each test then checks the screen's reply and the order's
 * coupons through that API.
 */
package com.syvolix.client.presentation.ui.settings.coupon

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiExceptionsFactory
import unnamed.CheckoutNavigation
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.ShopService

/**
 * The order's coupon screen as the checkout's discount row opens it, against the stub backend: a known
 * code goes on the order and the checkout shows it, another is refused.
 */
@RunWith(RobolectricTestRunner::class)
class OrderCouponScreenTest {
    private lateinit var driver: StartDriver
    private lateinit var api: ShopService

    @Before
    fun setUp() {
        driver = StartDriver()
        // The nanoTime suffix gives every test its own vendor udid and so its own session and
        // order.
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=coupon-${System.nanoTime()}").readText()).getString("token")
        driver.preferences.apply { this.token = token; marketId = 1 }
        // Built after the token is set, from the preferences object the app uses, so its calls act
        // on the same session as the screens.
        api = RetrofitApiImpl(ServicesFactory(driver.preferences), ApiExceptionsFactory())
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * check throws an IllegalStateException naming what was awaited when await returns false,
     * which makes a timeout readable in the test report.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        check(driver.await(condition = condition)) { "timed out waiting for $what" }

    private lateinit var checkout: android.app.Activity

    /** [code] entered on the coupon screen the checkout's discount row opens. */
    private fun applyOnScreen(code: String): OrderCouponActivity {
        // Twelve units go in the cart before the checkout opens, so the order has a price that the
        // coupon can reduce.
        api.addItem(api.createCart(1).uuid, "fruit-01", 12, "", "cart")
        checkout = driver.open(CheckoutNavigation.intent(driver.app))
        val discount = checkout.findViewById<TextView>(R.id.action_discount)
        // The discount row enabled and the pay button shown mark the checkout as loaded.
        waitFor("the checkout") { discount.isEnabled && checkout.findViewById<android.view.View>(R.id.action_pay).isShown }
        discount.performClick()
        val activity = driver.follow() as OrderCouponActivity
        activity.findViewById<TextView>(R.id.input_coupon).text = code
        activity.findViewById<android.view.View>(R.id.action_button).performClick()
        return activity
    }

    @Test
    fun aKnownCodeGoesOnTheOrderWithTheServersMessage() {
        val activity = applyOnScreen("WELCOME5")
        val message = activity.findViewById<TextView>(R.id.text_message)
        waitFor("the server's message") { message.text.toString() == "5 off your first order" }
        // The code is on the backend's order once the server's message is shown.
        assertEquals("WELCOME5", api.getOrder().firstCoupon.code)
        activity.onBackPressed()
        driver.back(activity, checkout)
        // After returning, the discount row must read the string with that resource id.
        waitFor("the checkout's coupon") { checkout.findViewById<TextView>(R.id.action_discount).text.toString() == checkout.getString(2131820995) }
        val discounts = checkout.findViewById<android.view.View>(R.id.discounts_view)
        waitFor("the coupon's discount") { discounts.isShown && discounts.findViewById<TextView>(R.id.value_view).text.toString() == "-€5.00" }
        // After the -€5.00 discount the backend reports an order total of €1.00.
        assertEquals("€1.00", api.getOrder().totalPrice.format())
    }

    @Test
    fun anUnknownCodeIsRefusedWithTheServersMessageAndTheScreenCloses() {
        val activity = applyOnScreen("NOPE")
        // A refused code shows a dialog holding the server's message.
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("This coupon does not exist", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // driver.idle runs the pending main-thread work after the click, so that isFinishing
        // reflects the dialog's handling.
        driver.idle()
        assertTrue(activity.isFinishing)
        // No coupon may be left on the order after the refusal.
        assertTrue(api.getOrder().coupons.isEmpty())
    }
}
