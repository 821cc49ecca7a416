package com.syvolix.client.presentation.ui.history.detail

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
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubserver.StubServers
import unnamed.HistoryCartDestination
import unnamed.OrderUpdatedEvent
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

    init {
        driver.preferences.token = GlobalContext.get().get<UserRepository2>().getSession("order-detail")
        userId = backend.sessions.getValue(driver.preferences.token).get("user_id").asInt
    }

    @After
    fun tearDown() = driver.stop()

    /** A history cart of this user, from the record's JSON fields. */
    private fun order(uuid: String, fields: String): JsonObject = JsonParser.parseString("""{"uuid": "$uuid", "order_uuid": "o-$uuid",
        "cash_order_uuid": "o-$uuid", "user_id": $userId, "company_id": 1, $fields}""").asJsonObject.also { backend.list("history_carts").add(it) }

    private fun open(uuid: String): HistoryDetailActivity =
        driver.open(HistoryCartDestination(Cart(uuid = uuid)).toIntent(driver.app)) as HistoryDetailActivity

    private fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    private fun HistoryDetailActivity.rows(): List<String> = texts(findViewById<RecyclerView>(R.id.recycler_view))

    private val HistoryDetailActivity.toolbar get() = findViewById<Toolbar>(R.id.toolbar)

    @Test
    fun anOpenOrderShowsItsStatusAndFollowsTheServersChanges() {
        val record = order("od-status", """"status": "started", "progress": {"expected_delivery_label": "Arrives at 10:00"}""")
        val screen = open("od-status")
        assertTrue(driver.await { "started" in screen.rows() })
        assertEquals("Arrives at 10:00", screen.toolbar.subtitle)

        record.addProperty("status", "shopping")
        record.add("progress", JsonParser.parseString("""{"progress_label": "Your shopper is picking", "expected_delivery_label": "Arrives at 10:30"}"""))
        EventBus.getDefault().post(OrderUpdatedEvent())

        assertTrue(driver.await { screen.rows().containsAll(listOf("shopping", "Your shopper is picking")) })
        assertEquals("Arrives at 10:30", screen.toolbar.subtitle)
    }
}
