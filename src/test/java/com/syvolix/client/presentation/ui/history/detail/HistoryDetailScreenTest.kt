/*
 * Robolectric tests that open the order detail screen from its destination intent and drive it
 * against a stub backend shared by every test. Construction gets a fresh session, reads the
 * session's user id and removes that user's coupon. The order() helper then writes history cart
 * records straight into the backend, so a test that later changes the same JsonObject changes what
 * the screen's next reload receives. Other helpers collect the rendered text from the recycler's
 * view tree, tap the first clickable row that holds a given text, and fire the status timer once
 * by taking its next task from java.util.Timer's private queue through reflection.
 */
package com.syvolix.client.presentation.ui.history.detail

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.syvolix.client.R
import com.syvolix.client.StartDriver
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.history.incidents.IncidentsListActivity
import org.greenrobot.eventbus.EventBus
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServers
import unnamed.HistoryCartDestination
import unnamed.OrderUpdatedEvent
import unnamed.PaymentAuth
import com.syvolix.client.domain.model.PaymentGateway
import unnamed.ShopService
import unnamed.UserRepository2

/**
 * The order detail from its intent (as the history list and the order push open it), through App, DI and HTTP to
 * the stub backend, signed in as a user of its own whose orders each test adds.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryDetailScreenTest {
    private val driver = StartDriver()
    private val backend = StubServers.backend
    private val userId: Int

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so driver and
     * backend already exist here; userId must be assigned before any test calls order(), which
     * embeds it in every record.
     */
    init {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("order-detail")
        // The backend's session record maps the stored token to a user; getValue throws if the
        // backend holds no session for that token.
        userId = backend.sessions.getValue(driver.preferences.token).get("user_id").asInt
        // Without a coupon of the user's own, an open order's rows (no coupon row) fit the screen.
        backend.find("users", "id", userId)!!.remove("coupon")
    }

    @After
    fun tearDown() {
        // Only aDeliveredOrdersIncidentsOpenTheirListOnceOneIsFiled adds this ticket; removing it
        // by code keeps it out of later tests that share the backend, and the safe call makes this
        // a no-op for the other tests.
        backend.find("issue_tickets", "code", "INC-90")?.let { backend.list("issue_tickets").remove(it) }
        driver.stop()
    }

    /** A history cart of this user, from the record's JSON fields. */
    private fun order(uuid: String, fields: String): JsonObject = JsonParser.parseString("""{"uuid": "$uuid", "order_uuid": "o-$uuid",
        "cash_order_uuid": "o-$uuid", "user_id": $userId, "company_id": 1, $fields}""").asJsonObject.also { backend.list("history_carts").add(it) }

    /**
     * The cast fails with ClassCastException if the intent resolves to any other activity.
     */
    private fun open(uuid: String): HistoryDetailActivity =
        driver.open(HistoryCartDestination(Cart(uuid = uuid)).toIntent(driver.app)) as HistoryDetailActivity

    /**
     * A TextView yields its own text, a ViewGroup yields its children's texts depth first, and any
     * other view yields an empty list; a row holding a layout with TextViews "started" and
     * "Arrives at 10:00" gives ["started", "Arrives at 10:00"].
     */
    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    /**
     * Only rows currently attached to the RecyclerView are read, which is why the status checks
     * scroll back to position 0 before reading.
     */
    private fun HistoryDetailActivity.rows(): List<String> = texts(findViewById<RecyclerView>(R.id.recycler_view))

    private val HistoryDetailActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    /** Runs the screen's status timer once, on a thread of its own as the timer does. */
    private fun HistoryDetailActivity.poll() {
        // Reads the declared field name of owner from this receiver, even if it is private.
        fun Any.field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }.get(this)
        // viewModel$delegate is the backing field of a by-lazy property; reading value creates the
        // view model if the screen has not done so yet.
        val presenter = (field(HistoryDetailActivity::class.java, "viewModel\$delegate") as Lazy<*>).value!!
        val queue = presenter.field(presenter.javaClass, "timer").field(Timer::class.java, "queue")
        // getMin returns the task due soonest; this needs the screen's timer to have a task
        // scheduled, or the cast to TimerTask fails.
        val task = queue.javaClass.getDeclaredMethod("getMin").apply { isAccessible = true }.invoke(queue) as TimerTask
        // join blocks until the task has finished, so the test goes on only once the status
        // request has been issued.
        thread { task.run() }.join()
    }

    /** Taps the row showing [text], once it is shown. */
    private fun HistoryDetailActivity.tap(text: String) {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        // Candidates are each attached row and its direct children, so a click listener set either
        // on the row or on one child is found.
        fun tappable(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .flatMap { row -> listOf(row) + ((row as? ViewGroup)?.let { group -> (0 until group.childCount).map { group.getChildAt(it) } } ?: emptyList()) }
            .firstOrNull { it.hasOnClickListeners() && text in texts(it) }
        // Rows bind asynchronously after the data loads, so the test waits for the row before
        // tapping.
        assertTrue(driver.await { tappable() != null })
        // The view is searched for again rather than reused, since a rebind between the wait and
        // the click may replace it.
        tappable()!!.performClick()
        // Lets the work posted by the click run before the caller asserts.
        driver.idle()
    }

    private fun latestDialog(): AlertDialog {
        // Dialogs are shown asynchronously, so this waits until the latest one is actually
        // showing.
        assertTrue(driver.await { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun anOpenOrderShowsItsStatusAndFollowsTheServersChanges() {
        // The record is kept because the test edits this same object to make the server report a
        // new status.
        val record = order("od-status", """"status": "started", "progress": {"expected_delivery_label": "Arrives at 10:00"}""")
        val screen = open("od-status")
        assertTrue(driver.await { "started" in screen.rows() })
        assertEquals("Arrives at 10:00", screen.toolbar.subtitle)

        // Status and progress change together, so the next poll must refresh both the rows and the
        // toolbar subtitle.
        record.addProperty("status", "shopping")
        record.add("progress", JsonParser.parseString("""{"progress_label": "Your shopper is picking", "expected_delivery_label": "Arrives at 10:30"}"""))
        screen.poll()

        // Scrolling to the top on each attempt keeps the status rows attached to the list while
        // the reload is awaited.
        assertTrue(driver.await { screen.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0); screen.rows().containsAll(listOf("shopping", "Your shopper is picking")) })
        assertEquals("Arrives at 10:30", screen.toolbar.subtitle)

        record.addProperty("status", "delivering")
        // The event triggers a reload without the timer, and the timer is then checked again at
        // the next step.
        EventBus.getDefault().post(OrderUpdatedEvent())
        assertTrue(driver.await { screen.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0); "delivering" in screen.rows() })

        // The timer still runs after the reloads before: it follows the next change too.
        record.addProperty("status", "canceled")
        screen.poll()
        assertTrue(driver.await { screen.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0); "canceled" in screen.rows() })
    }

    @Test
    fun aCancellableOrderIsCancelledWithTheReasonChosen() {
        // cancelable true lets the tap open the reason dialog instead of the refusal message.
        val record = order("od-cancel", """"status": "started", "cancelable": true""")
        val screen = open("od-cancel")

        screen.tap("Cancel the order")
        val reasons = latestDialog()
        // The first reason in the list is the one the backend records as id 1, so reason_ids
        // serialises as "[1]".
        shadowOf(reasons).clickOnItem(0)
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        assertTrue(driver.await { backend.list("cancellations").any { it.asJsonObject.get("cart_uuid").asString == "od-cancel" } })
        assertEquals("[1]", backend.list("cancellations").map { it.asJsonObject }.single { it.get("cart_uuid").asString == "od-cancel" }.get("reason_ids").toString())
        // The backend marks the record itself, so the screen's reload then shows the canceled
        // status.
        assertEquals("canceled", record.get("status").asString)
        assertTrue(driver.await { "canceled" in screen.rows() })
        // The confirmation dialog replaces the reason dialog as the latest one.
        assertEquals("Your order is cancelled", shadowOf(latestDialog()).title)
    }

    @Test
    fun anOrderNoLongerCancellableIsRefusedWithoutAskingTheServer() {
        // With cancelable false, the tap shows the refusal string and no cancellation reaches the
        // backend.
        order("od-refused", """"status": "started", "cancelable": false""")
        val screen = open("od-refused")

        screen.tap("Cancel the order")

        assertEquals(screen.getString(R.string.order_detail_cancel_not_allowed), shadowOf(latestDialog()).message)
        assertTrue(backend.list("cancellations").none { it.asJsonObject.get("cart_uuid").asString == "od-refused" })
    }

    @Test
    @Config(qualifiers = "h640dp")
    fun anOrderPlacedAtCheckoutIsRescheduledToTheTimeslotChosen() {
        val api = GlobalContext.get().get<ShopService>()
        val order = api.addItem(api.createCart(1).uuid, "fruit-01", 1, "", "cart")
        api.setPaymentMethod(PaymentAuth.Token(PaymentGateway.STRIPE, "tok_4242"))
        // The approval flag is reset in finally so it is cleared even if checkout throws, and
        // tests sharing the backend never see it set.
        backend.chargeApproved = true
        try { api.checkout(order.uuid, "", "") } finally { backend.chargeApproved = false }
        // The order placed at checkout holds exactly one cart, whose uuid opens its detail.
        val screen = open(order.carts.single().uuid)

        screen.tap("Change the delivery time")
        // follow returns the activity the tap started, here the timeslot picker.
        val timeslots = driver.follow()!!
        val list = timeslots.findViewById<RecyclerView>(R.id.timeslot_list)
        fun slots() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.time_text) }
        // The click listener is on each slot row, which is the parent of its time_text.
        assertTrue(driver.await { slots().size == 3 })
        (slots().last().parent as View).performClick()

        assertTrue(driver.await { timeslots.isFinishing })
        // Choosing the last of the three slots stores timeslot 503 on the order.
        assertEquals(503, backend.find("orders", "uuid", order.uuid)!!.getAsJsonObject("timeslot").get("id").asInt)
        // The history dates the cart by its new slot.
        val slotEnd = OffsetDateTime.parse(backend.find("timeslots", "id", 503)!!.get("finish_date_time").asString)
        // The history cart's date is compared in the pattern dd.MM.yy - HH:mm, built from the
        // finish time of slot 503.
        assertEquals(slotEnd.format(DateTimeFormatter.ofPattern("dd.MM.yy - HH:mm")), api.getHistoryCart(order.carts.single().uuid).lastValidDatetime.format())
    }

    @Test
    fun aDeliveredOrderIsRepeatedIntoTheCart() {
        // Truncating to seconds gives the delivery date an ISO string with no fractional seconds.
        order("od-repeat", """"status": "delivered", "date_delivered": "${OffsetDateTime.now().truncatedTo(ChronoUnit.SECONDS)}", "shopper": {"id": 31, "rating": 5},
            "products": [{"quantity": 2, "status": "taken", "product": {"uuid": "fruit-01", "name": "Apple 1"}}]""")
        val session = backend.sessions.getValue(driver.preferences.token)
        val screen = open("od-repeat")
        // Opening the screen leads to a live cart in the session's order, and the test waits for
        // exactly one.
        assertTrue(driver.await { session.getAsJsonObject("order")?.getAsJsonArray("carts")?.size() == 1 })
        // The screen shows nothing of the live cart it repeats into: give the app a moment to take the server's answer.
        driver.await(1_000) { false }

        screen.tap("Repeat the order")

        val cart = session.getAsJsonObject("order").getAsJsonArray("carts").single().asJsonObject
        assertTrue(driver.await { cart.getAsJsonArray("products")?.size() == 1 })
        val line = cart.getAsJsonArray("products").single().asJsonObject
        // The product line is joined as uuid:quantity:total_price, so two of fruit-01 at a total
        // of 1.0 read "fruit-01:2:1.0".
        assertEquals("fruit-01:2:1.0", line.getAsJsonObject("product").get("uuid").asString + ":" + line.get("quantity").asInt + ":" + line.get("total_price"))
    }

    @Test
    fun aDeliveredOrdersIncidentsOpenTheirListOnceOneIsFiled() {
        order("od-incidents", """"status": "delivered"""")
        // This ticket belongs to this order, which makes the incidents row open the list; tearDown
        // removes it by its code.
        backend.list("issue_tickets").add(JsonParser.parseString("""{"id": 90, "cart_uuid": "od-incidents", "code": "INC-90", "status": "pending", "products": []}"""))
        val screen = open("od-incidents")

        screen.tap(screen.getString(R.string.order_detail_incidents))

        assertTrue(driver.follow() is IncidentsListActivity)
    }

    @Test
    fun withoutAChatTheOrdersSupportPhoneIsDialled() {
        order("od-phone", """"status": "shopping", "progress": {"shopper_message": {"message": "Ania has 50% of your list"}}""")
        val screen = open("od-phone")

        // The shopper message from progress is shown in message_text once the order has loaded.
        assertTrue(driver.await { screen.findViewById<TextView>(R.id.message_text)?.text?.toString() == "Ania has 50% of your list" })
        screen.findViewById<View>(R.id.message_button).performClick()

        var dialled: Intent? = null
        // Each nextStartedActivity call removes one recorded intent, so intents that are not dials
        // are dropped until a dial intent appears.
        assertTrue(driver.await { shadowOf(driver.app).nextStartedActivity?.takeIf { it.action == Intent.ACTION_DIAL }?.also { dialled = it } != null })
        // The dialled URI must carry the order's support number with the tel scheme.
        assertEquals("tel:+48 22 100 20 30", dialled!!.data.toString())
    }
}
