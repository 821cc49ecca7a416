/*
 * Drives the live chat through ChatActivity against the shared help-desk stub, which also plays
 * the agent. The stub's agentJoins, agentTyping and agentSays calls stand in for the agent, and
 * the realtime subscriptions must exist before they are sent. The helpers read rows on screen and
 * chat events on the server, and each test compares server counts taken before and after a step.
 * One test sends agent-reply pushes, one through the notification handler and one through the
 * app's messaging service, then answers from the notification. The others cover the bot that asks
 * for an email and ending a chat that never started.
 */
package com.melvinia.beacon

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.internal.presentation.ui.chat.ChatActivity
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.R
import com.google.firebase.messaging.RemoteMessage
import com.syvolix.client.StartDriver
import com.syvolix.client.data.push.fcm.FcmMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.os.Bundle
import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver
import com.melvinia.beacon.internal.data.remote.chat.ChatApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import unnamed.ChatDatastore
import unnamed.ChatEventRepository
import stubserver.StubServers
import unnamed.Embrace

/** Job 48, through the app: a live chat with an agent who types and answers, the customer's reply, the end and the rating. */
@RunWith(RobolectricTestRunner::class)
class LiveChatTest {
    private val driver = StartDriver()
    private val server = StubServers.helpDesk

    @After
    fun tearDown() = driver.stop()

    /** The rows' texts; a row with the agent's typing dots reads as the typing text. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
        if (row.findViewById<View>(R.id.chatItemLoadingDots)?.visibility == View.VISIBLE) list.context.getString(R.string.hs_beacon_agent_typing)
        else row.findViewById<TextView>(R.id.chatItemMessage)?.text.toString()
    }

    private fun send(chat: ChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.chatInput).setText(text)
        chat.findViewById<View>(R.id.chatSend).performClick()
    }

    /**
     * Throws NoSuchElementException if the stub has no chat with this id, so callers wait for the
     * chat to exist first.
     */
    private fun serverChat(id: String) = server.chats().first { it.getString("id") == id }

    /**
     * The bodies of the chat's events in the server's order.
     */
    private fun serverMessages(chatId: String) = serverChat(chatId).getJSONArray("events")
        .let { events -> (0 until events.length()).map { events.getJSONObject(it).getString("body") } }

    /** Opens the chat from the help centre's chat button. */
    private fun openChat(): ChatActivity {
        val home = driver.open(Intent(driver.app, BeaconActivity::class.java))
        val chatButton = home.findViewById<View>(R.id.beaconChatButton)
        waitUntil { chatButton.isShown }
        chatButton.performClick()
        return driver.follow() as ChatActivity
    }

    @Test
    fun chatWithAnAgentThenEndAndRateIt() {
        a.f("ann@example.com", "Ann")
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.chatMessages)

        val chatsBefore = server.chats().size
        send(chat, "Where is my order?")
        // A growing count, not a fixed total, shows that the first message created a chat on the
        // server.
        waitUntil { server.chats().size > chatsBefore }
        val chatId = server.chats().last().getString("id")
        // The agent must not join until the app listens on both the private and the presence
        // channel of this chat; otherwise the join and the messages below could be sent before
        // anyone listens and be missed.
        waitUntil { server.pusher.subscribed().containsAll(listOf("private-chat-$chatId", "presence-chat-$chatId")) }
        server.agentJoins(chatId)
        // The agent's display name is read from the stub rather than written into the test, so the
        // header is compared with whatever name the stub gave.
        val agent = serverChat(chatId).getJSONObject("agent").getString("displayName")
        waitUntil { chat.findViewById<TextView>(R.id.assignedAgentName).text == agent }

        server.agentTyping(chatId, true)
        // While the agent types, a row with the typing dots appears, and rows() reads it as the
        // typing text.
        waitUntil { rows(list).contains(chat.getString(R.string.hs_beacon_agent_typing)) }
        server.agentSays(chatId, "It is on its way")
        waitUntil { rows(list).contains("It is on its way") }

        send(chat, "Thanks")
        waitUntil { serverMessages(chatId).contains("Thanks") }

        // Ending opens the rating view. The good rating is stored as "positive", and the chat gets
        // an endedAt time.
        chat.onEndChat()
        val rating = chat.findViewById<View>(R.id.chatRating)
        waitUntil { rating.isShown }
        chat.findViewById<View>(R.id.chatRateGood).performClick()
        waitUntil { serverChat(chatId).has("rating") }
        assertEquals("positive", serverChat(chatId).getJSONObject("rating").getString("sentiment"))
        assertEquals(true, serverChat(chatId).has("endedAt"))
    }

    @Test
    fun agentReplyPushOfTheTrackedChatIsStoredAndNotifiedAndAnsweredFromTheNotification() {
        val context = RuntimeEnvironment.getApplication()
        // Creates the chat "c-push" on the server without the UI; the agent then joins and writes,
        // and the id of that last event is what the push points to.
        runBlocking { a.koin().get<ChatApiClient>().startChat("c-push", "Help", emptyList(), "1", emptyMap()) }
        server.agentJoins("c-push")
        server.agentSays("c-push", "Are you there?")
        val eventId = serverChat("c-push").getJSONArray("events").let { it.getJSONObject(it.length() - 1).getString("id") }
        // Makes "c-push" the tracked chat, which the push handling below compares pushes against.
        a.koin().get<ChatDatastore>().chatId = "c-push"
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        fun data(chatId: String, type: String = "message-added") = mapOf(
            "beacon" to "1", "type" to type, "chatId" to chatId, "eventId" to eventId, "title" to "Dana", "body" to "Are you there?")
        fun push(chatId: String, type: String = "message-added") = Embrace().handleNotification(context, data(chatId, type))

        // A push for another chat still counts as handled (true). An unknown type, or a payload
        // holding only a chatId, is not handled (false).
        assertTrue(push("other-chat"))
        assertFalse(push("c-push", type = "unknown"))
        assertFalse(Embrace().handleNotification(context, mapOf("chatId" to "c-push")))
        // The tracked chat's push comes through the app's messaging service.
        driver.preferences.isOnboardingExplained = true
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app").setData(data("c-push")).build())
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // Only the tracked chat's push is expected to leave a notification, so exactly one must
        // exist, and its event must be saved locally.
        assertEquals(1, notifications.allNotifications.size)
        assertTrue(runBlocking { a.koin().get<ChatEventRepository>().isSavedLocally(eventId) })

        // A reply typed into the notification goes to the chat and shows in the notification.
        val replyAction = notifications.allNotifications.single().actions.single()
        // Rebuilds the intent the system would deliver for a typed reply: the saved intent of the
        // action's PendingIntent with the text under the remote input's result key.
        val reply = Intent(shadowOf(replyAction.actionIntent).savedIntent)
        RemoteInput.addResultsToIntent(replyAction.remoteInputs, reply, Bundle().apply { putCharSequence(replyAction.remoteInputs[0].resultKey, "Yes, here") })
        ConversationNotificationReplyReceiver().onReceive(context, reply)
        waitUntil { serverMessages("c-push").contains("Yes, here") }
        // After the reply, the notification's main text is the reply itself.
        waitUntil { notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Yes, here" }
    }

    @Test
    fun withoutAnEmailTheBotAsksForOneUntilItIsValidThenTheChatStarts() {
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.chatMessages)
        val chatsBefore = server.chats().size
        // The blank message does not count as the chat's first message: the chat created later
        // takes "Hi" as its subject.
        send(chat, "   ")
        send(chat, "Hi")
        // With no email known, the bot answers with its fallback text. An invalid address only
        // brings the next-step text, and no chat is created until a valid address is sent.
        waitUntil { rows(list).contains(chat.getString(R.string.hs_beacon_bot_fallback)) }
        send(chat, "not an email")
        waitUntil { rows(list).contains(chat.getString(R.string.hs_beacon_bot_next_step)) }
        assertEquals(chatsBefore, server.chats().size)

        send(chat, "ann@example.com")
        waitUntil { server.chats().size > chatsBefore }
        assertEquals("Hi", server.chats().last().getString("subject"))
    }

    @Test
    fun endingAChatThatNeverStartedEndsItOnTheDeviceOnly() {
        // Nothing is sent before ending, so the composer hides, no chat is created on the server
        // and no rating is offered.
        val chat = openChat()
        val chatsBefore = server.chats().size
        chat.onEndChat()
        waitUntil { !chat.findViewById<View>(R.id.chatComposer).isShown }
        assertEquals(chatsBefore, server.chats().size)
        assertFalse(chat.findViewById<View>(R.id.chatRating).isShown)
    }
}
