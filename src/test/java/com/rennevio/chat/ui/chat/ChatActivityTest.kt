package com.rennevio.chat.ui.chat

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.User
import com.rennevio.chat.stream.StreamChatProvider
import com.rennevio.chat.stream.StreamClient
import com.rennevio.chat.ui.R
import java.io.File
import java.net.URL
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServers

/**
 * The worker chat of an order: a logged-in customer opens it, sees what the chat server holds,
 * sends a text and an image, gets the worker's reply, and the unread count follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val cid = "messaging:chat-55"

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun RecyclerView.texts(): List<String> {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(R.id.message_text)?.text?.toString() }
    }

    @Test
    fun customerChatsWithTheWorkerOfTheOrder() {
        val urls = StubServers.start()
        val chatServer = StubServers.chat
        val session = JSONObject(URL("${urls.backend}v7/user/session?vendor_udid=device-1").readText()).getString("token")
        chatServer.post(cid, "worker-9", "Hello, I'm shopping your order")
        chatServer.post(cid, "worker-9", "Any preference for bananas?")

        val provider = StreamChatProvider(context, isDev = false)
        val client = StreamClient.create("key", "${urls.backend}v7/user/getstream/token", session, "", "42", "Ann", "", User.Type.CUSTOMER)
        var loggedIn = false
        provider.login(client) { loggedIn = it.getOrThrow() }
        waitFor("login") { loggedIn }

        val launcher = Robolectric.buildActivity(Activity::class.java).setup().get()
        ChatActivityArgs(provider, Chat("55", members = listOf(User("9", "Wally", type = User.Type.WORKER)))).launch(launcher)
        val controller = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(launcher).nextStartedActivity).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.chat_list)
        val input = activity.findViewById<EditText>(R.id.chat_input)
        val send = activity.findViewById<Button>(R.id.chat_send)

        waitFor("the server's messages") { list.texts() == listOf("Hello, I'm shopping your order", "Any preference for bananas?") }
        assertEquals("Wally", activity.supportActionBar?.title)
        waitFor("messages marked read") { chatServer.unreadCount(cid, "customer-42") == 0 }

        input.setText("   ")
        send.performClick()
        input.setText("No, thanks")
        send.performClick()
        waitFor("the text on the server") { chatServer.messages(cid).any { it.getString("text") == "No, thanks" } }
        waitFor("the text shown") { list.texts().last() == "No, thanks" }
        assertEquals(3, chatServer.messages(cid).size)
        assertEquals("customer-42", chatServer.messages(cid).last().getJSONObject("user").getString("id"))

        val picture = File(context.cacheDir, "picked/photo.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        activity.findViewById<Button>(R.id.chat_attach).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(context, "com.syvolix.client.fileprovider", picture)))
        waitFor("the image on the server") { chatServer.messages(cid).size == 4 }
        assertTrue(URL(chatServer.messages(cid).last().getJSONArray("attachments").getJSONObject(0).getString("image_url")).readBytes()
            .contentEquals(byteArrayOf(1, 2, 3)))
        waitFor("the image shown") { list.adapter!!.itemCount == 4 }

        chatServer.post(cid, "worker-9", "On my way!")
        waitFor("the reply shown") { list.texts().last() == "On my way!" }
        assertEquals(1, chatServer.unreadCount(cid, "customer-42"))

        controller.pause().resume()
        waitFor("the reply read") { chatServer.unreadCount(cid, "customer-42") == 0 }
        controller.pause().stop().destroy()
        provider.logout()
    }
}
