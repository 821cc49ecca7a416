package com.melvinia.beacon

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.HelpDeskServer

/** Job 48: a live chat with an agent who types and answers, the customer's reply, the end and the rating. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveChatTest {
    private lateinit var server: HelpDeskServer

    @Before
    fun setUp() {
        server = BeaconTestSupport.start()
    }

    @After
    fun tearDown() = BeaconTestSupport.stop()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.chatInput).setText(text)
        chat.findViewById<View>(R.id.chatSend).performClick()
    }

    private fun serverMessages(chatId: String) = server.chats().first { it.getString("id") == chatId }.getJSONArray("events")
        .let { events -> (0 until events.length()).map { events.getJSONObject(it).getString("body") } }

    @Test
    fun chatWithAnAgentThenEndAndRateIt() {
        a.f("ann@example.com", "Ann")
        val home = Robolectric.buildActivity(BeaconActivity::class.java).setup().get()
        val chatButton = home.findViewById<View>(R.id.beaconChatButton)
        waitUntil { chatButton.isShown }
        chatButton.performClick()
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.chatMessages)

        send(chat, "Where is my order?")
        waitUntil { server.chats().isNotEmpty() && server.pusher.subscribed().size == 2 }
        val chatId = server.chats().single().getString("id")
        server.agentJoins(chatId)
        val agent = server.chats().single().getJSONObject("agent").getString("displayName")
        waitUntil { chat.findViewById<TextView>(R.id.chatTitle).text == agent }

        server.agentTyping(chatId, true)
        waitUntil { rows(list).contains(chat.getString(R.string.hs_beacon_agent_typing)) }
        server.agentSays(chatId, "It is on its way")
        waitUntil { rows(list).contains("It is on its way") }

        send(chat, "Thanks")
        waitUntil { serverMessages(chatId).contains("Thanks") }

        chat.onEndChat()
        val rating = chat.findViewById<View>(R.id.chatRating)
        waitUntil { rating.isShown }
        chat.findViewById<View>(R.id.chatRateGood).performClick()
        waitUntil { server.chats().single().has("rating") }
        assertEquals("positive", server.chats().single().getJSONObject("rating").getString("sentiment"))
        assertEquals(true, server.chats().single().has("endedAt"))
    }
}
