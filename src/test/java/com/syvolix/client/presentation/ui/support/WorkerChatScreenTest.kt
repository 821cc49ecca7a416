/*
 * Tests an order's worker chat against the stub backend and the stub chat server under
 * Robolectric. The first test builds its state by hand: a session, a shopping history cart with an
 * active chat, two worker messages on the channel, and the user's details in preferences.
 * driver.restart then starts the app signed in, so the ChatProvider can reach READY. From the
 * order detail the test enters the chat and sends text and an image. It then receives a reply,
 * checks how a push is shown, and returns to the order to read its preview and count. The second
 * test opens the chat without an email and expects it to close.
 */
package com.syvolix.client.presentation.ui.support

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.rennevio.chat.ChatProvider
import com.rennevio.chat.ChatStatus
import com.rennevio.chat.models.Chat
import com.rennevio.chat.ui.R
import com.syvolix.client.StartDriver
import com.syvolix.client.R as AppR
import com.syvolix.client.data.push.fcm.FcmMessagingService
import com.syvolix.client.domain.model.Cart
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServers
import unnamed.HistoryCartDestination
import unnamed.HistoryDetailArguments
import unnamed.WorkerChatArgs

/**
 * The worker chat of an order, reached from the order detail of a signed-in user whose app starts logged in to the
 * chat: the unread count on the order, the messages the chat server holds, a text and an image sent (a blank text
 * not), a reply pushed and counted on the order; without a signed-in user the screen closes with an error.
 */
@RunWith(RobolectricTestRunner::class)
class WorkerChatScreenTest {
    private val driver = StartDriver()

    @After
    fun tearDown() = driver.stop()

    /**
     * Lays the list out at 1080 by 1920 so children exist, then reads message_text from each
     * attached child. Children without that view are skipped.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.message_text)?.text?.toString() }
    }

    @Test
    fun theOrdersChatOpensFromTheOrderWithItsUnreadCount() {
        val backend = StubServers.backend
        // The session comes straight from the backend over HTTP. Its user id ties the history cart
        // and the chat sender ids to this user.
        val token = JSONObject(URL("${driver.urls.backend}v7/user/session?vendor_udid=worker-chat").readText()).getString("token")
        val userId = backend.sessions.getValue(token).get("user_id").asInt
        // The cart's shopper id 9 matches the "worker-9" sender of the messages posted below.
        backend.list("history_carts").add(JsonParser.parseString("""{"uuid": "hc-chat", "order_uuid": "ho-chat", "user_id": $userId,
            "company_id": 1, "status": "shopping", "chat_active": true, "shopper": {"id": 9, "name": "Wally"},
            "progress": {"shopper_message": {"message": "Wally is at the fruit"}}}"""))
        // The channel id is the "messaging:" prefix joined to the id that Chat gives the cart
        // uuid.
        val cid = "messaging:" + Chat("hc-chat").id
        StubServers.chat.post(cid, "worker-9", "Hello, I'm shopping your order")
        StubServers.chat.post(cid, "worker-9", "Any preference for bananas?")
        driver.preferences.apply { this.token = token; this.userId = userId; name = "Ann"; email = "ann@example.pl"; pushToken = "push-ann" }
        // Restarting makes the app start with these preferences already set, so it logs in to the
        // chat.
        driver.restart()
        val chatProvider = GlobalContext.get().get<ChatProvider>()
        assertTrue(driver.await { chatProvider.status() == ChatStatus.READY })

        fun openOrder() = driver.open(HistoryCartDestination(Cart(uuid = "hc-chat")).toIntent(driver.app))
        val order = openOrder()
        // The order's card joins the unread messages' texts with ", ".
        assertTrue(driver.await { order.findViewById<TextView>(AppR.id.message_text)?.text?.toString() == "Hello, I'm shopping your order, Any preference for bananas?" })
        // Both worker messages are unread, so the count reads "2".
        assertTrue(order.findViewById<TextView>(AppR.id.pending_count).run { isShown && text == "2" })
        // The unread tint lies beneath the card's text and button (drawn over them, it showed the card faded).
        val mask = order.findViewById<View>(AppR.id.message_mask_view)
        // The tint must be the first child of its parent, which draws it beneath the card's other
        // views.
        assertTrue(mask.isShown && (mask.parent as ViewGroup).indexOfChild(mask) == 0)

        order.findViewById<View>(AppR.id.message_button).performClick()
        driver.follow()
        // The button's activity starts the chat in turn, so follow is called twice and the second
        // result is the chat screen.
        val chat = driver.follow()!!
        val list = chat.findViewById<RecyclerView>(R.id.chat_list)
        assertTrue(driver.await { list.texts() == listOf("Hello, I'm shopping your order", "Any preference for bananas?") })
        // Opening the chat must bring this customer's unread count at the chat server down to 0.
        assertTrue(driver.await { StubServers.chat.unreadCount(cid, "customer-$userId") == 0 })
        val input = chat.findViewById<EditText>(R.id.chat_input)
        // A text of only spaces is sent first. The later count of three messages shows it was
        // never posted.
        input.setText("   ")
        chat.findViewById<Button>(R.id.chat_send).performClick()
        input.setText("Green bananas, please")
        chat.findViewById<Button>(R.id.chat_send).performClick()

        assertTrue(driver.await { StubServers.chat.messages(cid).any { it.getString("text") == "Green bananas, please" } })
        assertTrue(driver.await { list.texts().last() == "Green bananas, please" })
        assertEquals(3, StubServers.chat.messages(cid).size)
        // The sent message's user id is "customer-" followed by the signed-in user's id.
        assertEquals("customer-$userId", StubServers.chat.messages(cid).last().getJSONObject("user").getString("id"))

        // Three known bytes are written to the cache dir and shared through the app's
        // FileProvider. They are later read back from the uploaded image's URL.
        val picture = File(driver.app.cacheDir, "picked/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        chat.findViewById<Button>(R.id.chat_attach).performClick()
        // The attach button must start an ACTION_GET_CONTENT pick for a result. The file's content
        // URI is then returned to the chat as that result.
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(driver.app, "com.syvolix.client.fileprovider", picture)))
        // The image is posted as the fourth message on the channel.
        assertTrue(driver.await { StubServers.chat.messages(cid).size == 4 })
        assertTrue(URL(StubServers.chat.messages(cid).last().getJSONArray("attachments").getJSONObject(0).getString("image_url")).readBytes()
            .contentEquals(byteArrayOf(1, 2, 3)))
        assertTrue(driver.await { list.adapter!!.itemCount == 4 })

        // A reply posted at the server must reach the open list without any action in the app.
        StubServers.chat.post(cid, "worker-9", "Green ones it is")
        assertTrue(driver.await { list.texts().last() == "Green ones it is" })

        // Job 50: a chat push shows no notification while a chat is in front; behind another screen, one opening the order it is about.
        driver.preferences.isOnboardingExplained = true
        val notifications = shadowOf(driver.app.getSystemService(NotificationManager::class.java))
        // Builds the messaging service and delivers a push carrying the chat's channel id and a
        // message id.
        fun push() = Robolectric.buildService(FcmMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("channel_id" to Chat("hc-chat").id, "message_id" to "m-1")).build())
        push()
        // With the chat in front, no notification is posted.
        assertTrue(notifications.allNotifications.isEmpty())
        // Starting a plain Activity puts another screen in front of the chat.
        Robolectric.buildActivity(Activity::class.java).setup()
        push()
        // The notification's content intent carries the cart uuid under EXTRA_CART_ID.
        assertEquals("hc-chat", shadowOf(notifications.allNotifications.single().contentIntent).savedIntents.last().getStringExtra(HistoryDetailArguments.EXTRA_CART_ID))
        chat.finish()
        val again = openOrder()
        assertTrue(driver.await { again.findViewById<TextView>(AppR.id.message_text)?.text?.endsWith("Green ones it is") == true })
        // Back on the order, the preview ends with the last reply and the unread count reads "1".
        assertEquals("1", again.findViewById<TextView>(AppR.id.pending_count).text)
    }

    @Test
    fun withoutASignedInUserTheScreenClosesWithAnError() {
        // An empty email counts as no signed-in user for this screen.
        driver.preferences.email = ""

        val screen = driver.open(WorkerChatArgs(Cart(uuid = "hc-chat")).toIntent(driver.app))

        // The chat finishes as soon as it opens and shows the unknown_error toast.
        assertTrue(screen.isFinishing)
        assertEquals(driver.app.getString(com.syvolix.client.R.string.unknown_error), ShadowToast.getTextOfLatestToast())
    }
}
