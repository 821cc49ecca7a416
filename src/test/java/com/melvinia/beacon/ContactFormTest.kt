/*
 * Drives the app's contact form from the home screen to a reply, against the shared help-desk stub
 * server. The first test sends an empty form and checks that nothing reaches the server, then
 * sends a filled form. It follows the previous-messages list into the conversation, checks an
 * agent reply seen there, and posts a reply. Each activity is reached with driver.follow() after a
 * click, so a step needs the one before it. The second test skips the UI: it creates a
 * conversation through the API client, shows its notification and answers from the notification's
 * reply action.
 */
package com.melvinia.beacon

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.R
import com.syvolix.client.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.StubServers
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.app.NotificationManager
import android.app.RemoteInput
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.melvinia.beacon.internal.domain.model.BeaconConversationReplyNotification
import com.melvinia.beacon.internal.presentation.push.receiver.ConversationNotificationReplyReceiver
import kotlinx.coroutines.runBlocking
import unnamed.BeaconApiClient
import unnamed.ConversationNotifier
import unnamed.FormFieldValues

/** Job 49, through the app: the contact form (with its errors), the previous conversations and a reply, also from a notification. */
@RunWith(RobolectricTestRunner::class)
class ContactFormTest {
    private val driver = StartDriver()
    /**
     * The stub's conversations stay there across tests, so the assertions below compare counts
     * taken before and after a step instead of fixed totals.
     */
    private val server = StubServers.helpDesk

    @After
    fun tearDown() = driver.stop()

    /**
     * Checks only the view's own visibility, while isShown also needs every ancestor to be visible
     * and the view to be attached to a window.
     */
    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun sendAMessageSeeItInPreviousMessagesAndReply() {
        val home = driver.open(Intent(driver.app, BeaconActivity::class.java))
        val contact = home.findViewById<View>(R.id.beaconMessageButton)
        waitUntil { contact.isShown }
        contact.performClick()
        val form = driver.follow() as SendMessageActivity
        val send = form.findViewById<View>(R.id.messageSend)
        // The form is ready once the send button shows and both custom fields are laid out; the
        // filled-form step below needs the second field.
        waitUntil { send.isShown && form.findViewById<LinearLayout>(R.id.messageCustomFields).childCount == 2 }

        val before = server.conversations().size
        send.performClick()
        // An empty send must flag both the email and the message text. The count check after it
        // proves that the failed validation made no server call.
        waitUntil { visible(form.findViewById(R.id.messageEmailError)) && visible(form.findViewById(R.id.messageTextError)) }
        assertEquals(before, server.conversations().size)

        form.findViewById<EditText>(R.id.messageName).setText("Ana")
        form.findViewById<EditText>(R.id.messageEmail).setText("ana@example.com")
        form.findViewById<EditText>(R.id.messageText).setText("My order never arrived")
        val fields = form.findViewById<LinearLayout>(R.id.messageCustomFields)
        (fields.getChildAt(1) as EditText).setText("blue")
        send.performClick()
        val previous = form.findViewById<View>(R.id.messagePrevious)
        // The previous-messages button appearing is the sign that the send finished.
        waitUntil { previous.isShown }
        assertEquals("Your message was sent", form.findViewById<TextView>(R.id.messageStatus).text)
        assertEquals(before + 1, server.conversations().size)
        // The new conversation is the server's last one, and it carries the address typed into the
        // form.
        assertEquals("ana@example.com", server.conversations().last().getString("email"))

        previous.performClick()
        val list = driver.follow()!!.findViewById<RecyclerView>(R.id.conversationsList)
        // Only this customer's conversations (by the email the form signed in with) are listed.
        waitUntil { list.childCount > 0 && list.childCount == server.conversations().count { it.getString("customer") == "ana@example.com" } }

        assertEquals("Message sent. Received by our team", list.getChildAt(0).findViewById<TextView>(R.id.itemReceived).text.toString())

        // The agent's reply is added on the server before the conversation opens, so the thread
        // list loads two rows: the reply and the original message.
        server.agentReplies(server.conversations().last().getString("id"), "We are on it")
        list.getChildAt(0).findViewById<View>(R.id.itemRoot).performClick()
        val conversation = driver.follow()!!
        val threads = conversation.findViewById<RecyclerView>(R.id.conversationThreads)
        waitUntil { threads.childCount == 2 }
        // Rows are newest first, so index 1 holds the customer's original message.
        assertEquals("My order never arrived", threads.getChildAt(1).findViewById<TextView>(R.id.threadBody).text.toString())
        // The agent's row (newest first) shows the agent's initials, not the picture's address.
        assertEquals("AF", threads.getChildAt(0).findViewById<TextView>(R.id.ownerImage).text.toString())

        conversation.findViewById<EditText>(R.id.conversationReplyText).setText("Any news?")
        conversation.findViewById<View>(R.id.conversationReplySend).performClick()
        // Both sides must agree: the server's third thread and a third row on screen. The server
        // keeps threads oldest first, so the new reply is its index 2.
        waitUntil { server.conversations().last().getJSONArray("threads").length() == 3 && threads.childCount == 3 }
        assertEquals("Any news?", server.conversations().last().getJSONArray("threads").getJSONObject(2).getString("body"))
        // After the reply, the top row's header shows the received notice.
        val header = threads.getChildAt(0).findViewById<TextView>(R.id.messagedReceived)
        assertTrue(header.isShown)
        assertEquals("Message received. We'll get back to you soon", header.text.toString())
    }

    @Test
    fun aReplyTypedIntoAConversationNotificationReachesTheHelpDeskAndShowsInIt() {
        val context = driver.app
        // The returned id is used as a string for server lookups and as an Int for the
        // notification, so the stub's ids must parse as integers, or toInt throws.
        val id = runBlocking { a.koin().get<BeaconApiClient>().createConversation(FormFieldValues(email = "ana@example.com", fields = "Hello"), emptyList(), emptyList(), emptyMap()) }
        a.koin().get<ConversationNotifier>().showOrUpdateNotification(BeaconConversationReplyNotification(id, "We are on it", agentName = "Dana"))
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification must carry exactly one action, the reply action; single() throws
        // otherwise.
        val replyAction = notifications.getNotification(id.toInt()).actions.single()

        // Copies the intent saved inside the action's PendingIntent and adds the typed text under
        // the remote input's result key. This gives the receiver what the system would deliver
        // when the user replies.
        val reply = Intent(shadowOf(replyAction.actionIntent).savedIntent)
        RemoteInput.addResultsToIntent(replyAction.remoteInputs, reply, Bundle().apply { putCharSequence(replyAction.remoteInputs[0].resultKey, "Thanks!") })
        ConversationNotificationReplyReceiver().onReceive(context, reply)

        // Two threads on the server means the first message plus the reply. The notification's
        // messaging style must then hold two messages too, the last one being the reply.
        waitUntil { server.conversations().first { it.getString("id") == id }.getJSONArray("threads").length() == 2 }
        waitUntil { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(id.toInt()))!!.messages.size == 2 }
        assertEquals("Thanks!", NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifications.getNotification(id.toInt()))!!.messages.last().text)
    }
}
