package com.melvinia.beacon

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvinia.beacon.BeaconTestSupport.waitUntil
import com.melvinia.beacon.internal.presentation.ui.conversation.ConversationActivity
import com.melvinia.beacon.internal.presentation.ui.conversations.ConversationsActivity
import com.melvinia.beacon.internal.presentation.ui.message.SendMessageActivity
import com.melvinia.beacon.ui.BeaconActivity
import com.melvinia.beacon.ui.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.HelpDeskServer

/** Job 49: the contact form (with its errors), the previous conversations and a reply. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactFormTest {
    private lateinit var server: HelpDeskServer

    @Before
    fun setUp() {
        server = BeaconTestSupport.start()
    }

    @After
    fun tearDown() = BeaconTestSupport.stop()

    private fun visible(view: View) = view.visibility == View.VISIBLE

    @Test
    fun sendAMessageSeeItInPreviousMessagesAndReply() {
        val home = Robolectric.buildActivity(BeaconActivity::class.java).setup().get()
        val contact = home.findViewById<View>(R.id.beaconMessageButton)
        waitUntil { contact.isShown }
        contact.performClick()
        val form = Robolectric.buildActivity(SendMessageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val send = form.findViewById<View>(R.id.messageSend)
        waitUntil { send.isShown && form.findViewById<LinearLayout>(R.id.messageCustomFields).childCount == 2 }

        send.performClick()
        waitUntil { visible(form.findViewById(R.id.messageEmailError)) && visible(form.findViewById(R.id.messageTextError)) }
        assertTrue(server.conversations().isEmpty())

        form.findViewById<EditText>(R.id.messageEmail).setText("ana@example.com")
        form.findViewById<EditText>(R.id.messageText).setText("My order never arrived")
        val fields = form.findViewById<LinearLayout>(R.id.messageCustomFields)
        (fields.getChildAt(1) as EditText).setText("blue")
        send.performClick()
        val previous = form.findViewById<View>(R.id.messagePrevious)
        waitUntil { previous.isShown }
        assertEquals("Your message was sent", form.findViewById<TextView>(R.id.messageStatus).text)
        assertEquals("ana@example.com", server.conversations().single().getString("email"))

        previous.performClick()
        val list = Robolectric.buildActivity(ConversationsActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
            .findViewById<RecyclerView>(R.id.conversationsList)
        waitUntil { list.childCount == 1 }

        list.getChildAt(0).findViewById<View>(R.id.itemRoot).performClick()
        val opened: Intent = shadowOf(list.context as android.app.Activity).nextStartedActivity
        val conversation = Robolectric.buildActivity(ConversationActivity::class.java, opened).setup().get()
        val threads = conversation.findViewById<RecyclerView>(R.id.conversationThreads)
        waitUntil { threads.childCount == 1 }
        assertEquals("My order never arrived", threads.getChildAt(0).findViewById<TextView>(R.id.threadBody).text.toString())

        conversation.findViewById<EditText>(R.id.conversationReplyText).setText("Any news?")
        conversation.findViewById<View>(R.id.conversationReplySend).performClick()
        waitUntil { server.conversations().single().getJSONArray("threads").length() == 2 && threads.childCount == 2 }
        assertEquals("Any news?", server.conversations().single().getJSONArray("threads").getJSONObject(1).getString("body"))
    }
}
