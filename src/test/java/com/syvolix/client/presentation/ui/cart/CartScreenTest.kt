/*
 * Drives the cart activity under Robolectric against the stub backend. Each test first builds a
 * cart through the app's own HTTP client, opens the screen from its intent, and then polls the
 * rendered RecyclerView, dialogs and started activities until the expected state appears. setUp
 * fetches a session token from the backend, stores it with the user and market ids in the driver's
 * preferences, and only then builds the client from those preferences. Anything the server should
 * hold afterwards is read back through that same client, and tearDown stops the driver after every
 * test.
 */
package com.syvolix.client.presentation.ui.cart

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Order
import com.syvolix.client.presentation.ui.account.loginorregister.LoginOrRegisterActivity
import com.syvolix.client.presentation.ui.checkout.CheckoutActivity
import com.syvolix.client.presentation.components.ProductItemListView
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import com.google.firebase.messaging.RemoteMessage
import com.syvolix.client.data.push.fcm.FcmMessagingService
import org.junit.After
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ApiExceptionsFactory
import unnamed.CartIntentFactory
import unnamed.RetrofitApiImpl
import unnamed.ServicesFactory
import unnamed.ShopService

/**
 * The cart screen from its intent, as the app runs it, against the stub backend: products added
 * earlier show with the server's totals, and the cart's menu skips it; repeated removals offer to
 * empty the cart.
 */
@RunWith(RobolectricTestRunner::class)
class CartScreenTest {
    /**
     * Built anew in setUp for each test and stopped in tearDown; it supplies the backend URL, the
     * preferences, activity opening, idling and polling.
     */
    private lateinit var driver: StartDriver
    private lateinit var api: ShopService

    @Before
    fun setUp() {
        // Fixes formatting to the US locale so the price and count strings compared below do not
        // vary with the host machine.
        Locale.setDefault(Locale.US)
        driver = StartDriver()
        // The nanoTime suffix makes the device id differ from test to test, so each test asks the
        // backend for its own session token.
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=cart-${System.nanoTime()}").readText()).getString("token")
        driver.preferences.apply { this.token = token; userId = 10; marketId = 1 }
        // The client takes the same preferences object, so its calls carry the token, user and
        // market just stored.
        api = RetrofitApiImpl(ServicesFactory(driver.preferences), ApiExceptionsFactory())
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Fails with the named condition when driver.await returns false, that is, when the condition
     * never held before the driver gave up.
     */
    private fun waitFor(what: String, condition: () -> Boolean) =
        check(driver.await(condition = condition)) { "timed out waiting for $what" }

    /** The products of the company's cart, added through the app's client. */
    private fun cartWith(vararg products: Pair<String, Int>): Order {
        // Creates a cart for company 1 and adds each product in turn. The result is the Order
        // returned by the last addItem, which reflects every earlier addition. With no products,
        // last() throws NoSuchElementException.
        val cart = api.createCart(1)
        return products.map { (uuid, quantity) -> api.addItem(cart.uuid, uuid, quantity, "", "cart") }.last()
    }

    private fun RecyclerView.productNames(): List<String> {
        // Forces a measure and layout into a 1080x4000 box so the list has child rows to read even
        // though nothing draws the activity.
        measure(0, 0); layout(0, 0, 1080, 4000)
        // Only ProductItemListView rows are kept, so any other row type is skipped and the names
        // come out in on-screen order.
        return (0 until childCount).mapNotNull { getChildAt(it) as? ProductItemListView }
            .map { it.findViewById<TextView>(R.id.name_text).text.toString() }
    }

    private fun confirmDialog() {
        // Runs pending main-thread work first so the dialog has been shown. The cast then fails if
        // the latest dialog is not an AlertDialog.
        driver.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun productsAddedEarlierShowWithTheServersTotalsAndTheCartIsSkipped() {
        // Two units of fruit-01 and one of fruit-02 make two distinct products, which is the "2"
        // product count asserted below, not the three units.
        val order = cartWith("fruit-01" to 2, "fruit-02" to 1)
        val activity = driver.open(CartIntentFactory.intent(driver.app))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)

        waitFor("the cart's products") { list.productNames() == listOf("Apple 1", "Pear 1") }
        // A second pass with exact 1080x1920 specs, so the row's width can be checked against the
        // list's full width.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it is ProductItemListView }
        assertEquals(1080, row.width)
        val quantity = row.findViewById<TextView>(R.id.quantity_text)
        // The quantity label must read digits, then " u x ", then anything, for example "2 u x
        // ..."; the actual text is the failure message.
        assertTrue(quantity.text.toString(), quantity.text.matches(Regex("\\d+ u x .*")))
        // The shown total must equal the server's productsPrice from the last addItem response,
        // formatted with the model's own formatted().
        assertEquals(order.productsPrice.formatted(), activity.findViewById<TextView>(R.id.products_price_text).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.products_count_text).text.toString())
        // Below the store's minimum order, checking out tells how much is missing.
        val checkout = activity.findViewById<unnamed.ProgressButton<*>>(R.id.action_checkout)
        // The button shows only once the screen has loaded, so the test waits before clicking its
        // inner action view.
        waitFor("the checkout button") { checkout.isShown }
        checkout.action.performClick()
        waitFor("the minimum order") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The exact missing amount follows from the stub backend's minimum for this company and
        // the cart's total.
        assertEquals("Add €13.40 more from Fresh Market to reach the minimum order.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirmDialog()

        // Fires the toolbar's delete-cart item directly. After confirming, the activity finishes
        // and the server no longer lists a cart for company 1.
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_delete_cart, 0)
        confirmDialog()
        waitFor("the screen to close") { activity.isFinishing }
        assertTrue(api.getOrder().carts.none { it.company.id == 1 })
    }

    @Test
    fun aThirdRemovalOffersToEmptyTheCart() {
        // Four products, so that after two single removals two remain when the third removal is
        // made.
        cartWith("fruit-01" to 1, "fruit-02" to 1, "fruit-03" to 1, "fruit-04" to 1)
        val activity = driver.open(CartIntentFactory.intent(driver.app))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cart's products") { list.productNames().size == 4 }

        fun removeFirst() {
            (0 until list.childCount).map { list.getChildAt(it) }.first { it is ProductItemListView }.performLongClick()
            ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.remove_option).performClick()
        }
        // Round 0 waits for 3 rows and round 1 for 2, so each removal is confirmed on screen
        // before the next one starts.
        repeat(2) { round ->
            removeFirst()
            confirmDialog()
            waitFor("a product removed") { list.productNames().size == 3 - round }
        }
        removeFirst()
        confirmDialog()
        // Two products remained before this removal, so an empty product list on the server shows
        // the whole cart was emptied rather than a single product removed.
        waitFor("the cart emptied") { api.getOrder().carts.first { it.company.id == 1 }.products.isEmpty() }
    }

    /** Over the minimum and with the suggested products in the cart, checking out asks a guest to log in and takes a signed-in user to checkout. */
    @Test
    fun checkingOutOpensTheLogInMenuForAGuestAndCheckoutOnceLoggedIn() {
        // Ten of each product lifts the cart above the minimum order, so checkout does not stop at
        // the minimum-order dialog.
        cartWith("fruit-05" to 10, "fruit-06" to 10)
        val activity = driver.open(CartIntentFactory.intent(driver.app))
        val checkout = activity.findViewById<unnamed.ProgressButton<*>>(R.id.action_checkout)
        waitFor("the checkout button") { checkout.isShown }

        checkout.action.performClick()
        // driver.follow returns the activity that the click started; for a guest, that is the
        // log-in menu.
        val menu = driver.follow() as LoginOrRegisterActivity
        // The secondary button leads from the menu to the email form, whose email and password are
        // then filled in and submitted.
        menu.findViewById<View>(R.id.secondary_button).performClick()
        menu.findViewById<TextInputLayout>(R.id.email_layout).editText!!.setText("ana.nowak@shop.example")
        menu.findViewById<TextInputLayout>(R.id.password_layout).editText!!.setText("secret1")
        menu.findViewById<unnamed.ProgressButton<*>>(R.id.login_submit_button).action.performClick()
        // After logging in, a terms dialog shows, and accepting it continues on to checkout.
        waitFor("the terms prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(driver.follow() is CheckoutActivity)

        // Back on the cart, now signed in, the same click starts CheckoutActivity directly; the
        // started intent is read from the application's shadow.
        checkout.action.performClick()
        assertEquals(CheckoutActivity::class.java.name, shadowOf(driver.app).nextStartedActivity.component!!.className)
    }

    /** Job 50: an updateCart push reloads the open cart. */
    @Test
    fun anUpdateCartPushReloadsTheOpenCart() {
        // single() requires the order to hold exactly one cart; its uuid is reused to change the
        // cart on the server behind the screen.
        val cart = cartWith("fruit-01" to 1).carts.single()
        val activity = driver.open(CartIntentFactory.intent(driver.app))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the cart's products") { list.productNames() == listOf("Apple 1") }
        // Only the server's cart changes here; the screen keeps showing Apple 1 until something
        // makes it fetch the cart again.
        api.addItem(cart.uuid, "fruit-02", 1, "", "cart")

        // Builds the messaging service and delivers a message whose data type is updateCart, which
        // must make the open cart screen reload.
        Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("type" to "updateCart")).build())

        waitFor("the cart reloaded") { list.productNames() == listOf("Apple 1", "Pear 1") }
    }
}
