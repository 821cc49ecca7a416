package com.syvolix.client.presentation.ui.support

import android.app.Activity
import android.app.NotificationManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.rennevio.chat.models.Chat
import com.rennevio.chat.ui.R
import com.syvolix.client.StartDriver
import com.syvolix.client.data.push.fcm.FcmMessagingService
import com.syvolix.client.domain.model.Cart
import com.syvolix.client.presentation.ui.cart.CartActivity
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.WorkerChatArgs

/**
 * The worker chat of an order from its intent: chat login, the order's channel, a text sent and shown; without a
 * signed-in user the screen closes with an error.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerChatScreenTest {

    @Test
    fun aTextSentInTheOrdersChatComesBackOnTheScreen() {
        val driver = StartDriver()
        val backend = StubServers.backend
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=worker-chat").readText()).getString("token")
        val userId = backend.sessions.getValue(token).get("user_id").asInt
        backend.list("history_carts").add(JsonParser.parseString("""{"uuid": "hc-chat", "order_uuid": "ho-chat", "user_id": $userId,
            "company_id": 1, "status": "shopping", "chat_active": true, "shopper": {"id": 9, "name": "Wally"}}"""))
        driver.preferences.apply { this.token = token; this.userId = userId; name = "Ann"; isLogged = true }

        driver.open(WorkerChatArgs(Cart(uuid = "hc-chat")).toIntent(driver.app))
        val chat = driver.follow()!!
        val list = chat.findViewById<RecyclerView>(R.id.chat_list)
        chat.findViewById<EditText>(R.id.chat_input).setText("Green bananas, please")
        chat.findViewById<Button>(R.id.chat_send).performClick()

        val cid = "messaging:" + Chat("hc-chat").id
        assertTrue(driver.await { StubServers.chat.messages(cid).any { it.getString("text") == "Green bananas, please" } })
        assertTrue(driver.await {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.message_text)?.text == "Green bananas, please" }
        })
        assertEquals("customer-$userId", StubServers.chat.messages(cid).last().getJSONObject("user").getString("id"))

        // Job 50: a chat push shows no notification while a chat is in front; behind another screen, one opening the cart.
        driver.preferences.isOnboardingExplained = true
        val notifications = shadowOf(driver.app.getSystemService(NotificationManager::class.java))
        fun push() = Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("channel_id" to Chat("hc-chat").id, "message_id" to "m-1")).build())
        push()
        assertTrue(notifications.allNotifications.isEmpty())
        Robolectric.buildActivity(Activity::class.java).setup()
        push()
        assertEquals(CartActivity::class.java.name, shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last().component!!.className)
        driver.stop()
    }

    @Test
    fun withoutASignedInUserTheScreenClosesWithAnError() {
        val driver = StartDriver()
        driver.preferences.isLogged = false

        val screen = driver.open(WorkerChatArgs(Cart(uuid = "hc-chat")).toIntent(driver.app))

        assertTrue(screen.isFinishing)
        assertEquals(driver.app.getString(com.syvolix.client.R.string.unknown_error), ShadowToast.getTextOfLatestToast())
        driver.stop()
    }
}
