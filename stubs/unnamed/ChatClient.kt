// Stand-in for the Stream Chat client (io.getstream:stream-chat-android-client is not served): the
// calls the chat provider makes, sent over HTTP to the chat server at [ChatClient.baseUrl]
// (stubs/stubserver/ChatServer.kt); the server's events come back by long polling.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.getstream.chat.android.client.models.Attachment
import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Device
import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.PushMessage
import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.token.TokenProvider
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

internal class ChatClient private constructor(val apiKey: String, val notificationConfig: NotificationConfig) {

    class Builder(private val apiKey: String, context: Context) {
        private var notificationConfig = NotificationConfig()

        fun logLevel(level: LogLevel) = this

        fun notifications(config: NotificationConfig) = apply { notificationConfig = config }

        /** The client built last is the one the push calls use. */
        fun build() = ChatClient(apiKey, notificationConfig).also { instance = it }
    }

    private val listeners = CopyOnWriteArrayList<(ChatEvent) -> Unit>()

    @Volatile
    private var token: String? = null

    /** [listener] gets every event of the connected user's channels on the main thread. */
    fun subscribe(listener: (ChatEvent) -> Unit) {
        listeners.add(listener)
    }

    /** A development token: the server takes it for the user it names without asking the backend. */
    fun getUserToken(userId: String) = "dev-$userId"

    /** Connects [user] with the provider's token and starts receiving events. */
    fun connectUser(user: User, tokenProvider: TokenProvider) = ChatCall {
        val newToken = tokenProvider.loadToken()
        request("POST", "connect", JSONObject().put("user", user.toJson()), newToken)
        token = newToken
        Thread({ poll(newToken) }, "chat-events").apply { isDaemon = true }.start()
    }

    fun disconnect() {
        token = null
    }

    fun channel(channelType: String, channelId: String) = ChannelClient(this, channelType, channelId)

    /** Watches the channel: its members, its messages and the user's unread count. */
    fun getChannelEvents(channelType: String, channelId: String, options: Options<*>) =
        ChatCall { request("GET", "channels/$channelType/$channelId").toChannel() }

    internal fun request(method: String, path: String, body: JSONObject? = null, auth: String? = token): JSONObject {
        val requestBody = if (method == "GET") null else (body ?: JSONObject()).toString().toRequestBody("application/json".toMediaType())
        return send(Request.Builder().url("$baseUrl/$path").method(method, requestBody), auth)
    }

    internal fun upload(path: String, file: File): JSONObject =
        send(Request.Builder().url("$baseUrl/$path").post(file.asRequestBody("image/*".toMediaType())), token)

    private fun send(builder: Request.Builder, auth: String?): JSONObject {
        builder.header("Authorization", auth ?: throw IllegalStateException("User not connected"))
        builder.header("api_key", apiKey)
        http.newCall(builder.build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IOException("${response.code}: $text")
            return JSONObject(text.ifEmpty { "{}" })
        }
    }

    /** Asks the server for the next events while this token stays connected. */
    private fun poll(pollToken: String) {
        var since = 0
        while (token == pollToken) {
            try {
                val answer = request("GET", "events?since=$since", auth = pollToken)
                since = answer.getInt("next")
                val events = answer.getJSONArray("events")
                for (i in 0 until events.length()) {
                    val event = events.getJSONObject(i).toEvent() ?: continue
                    main.post { if (token == pollToken) listeners.forEach { it(event) } }
                }
            } catch (e: Exception) {
                Thread.sleep(POLL_RETRY_MS)
            }
        }
    }

    companion object {
        /** Where the chat server listens; whoever starts the server sets it. */
        @Volatile
        var baseUrl = ""

        private const val POLL_RETRY_MS = 500L
        private val http = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
        private val main by lazy { Handler(Looper.getMainLooper()) }

        @Volatile
        private var instance: ChatClient? = null

        private fun client() = instance ?: throw IllegalStateException("ChatClient not built yet")

        /** Registers the push device of the connected user. */
        fun setDevice(device: Device) {
            val client = client()
            ChatCall {
                client.request("POST", "devices", JSONObject().put("id", device.token).put("push_provider", device.pushProvider.name))
            }.enqueue { }
        }

        /** A chat push: only checks that a client exists, as this app shows no Stream notifications. */
        fun handlePushMessage(message: PushMessage) {
            client()
        }
    }
}

/** The calls on one channel of [client]. */
internal class ChannelClient(private val client: ChatClient, val channelType: String, val channelId: String) {
    private val path = "channels/$channelType/$channelId"

    fun addMembers(memberIds: List<String>) =
        ChatCall { client.request("POST", "$path/members", JSONObject().put("ids", JSONArray(memberIds))).toChannel() }

    fun sendMessage(message: Message) =
        ChatCall { client.request("POST", "$path/message", JSONObject().put("message", message.toJson())).getJSONObject("message").toMessage() }

    /** Tells the other members the user is typing. */
    fun keystroke() = ChatCall { client.request("POST", "$path/event", JSONObject().put("type", "typing.start")); Unit }

    fun markRead() = ChatCall { client.request("POST", "$path/read"); Unit }

    fun delete() = ChatCall { client.request("DELETE", path).toChannel() }

    /** Uploads the image; the call's data is the URL it can be fetched from. */
    fun sendImage(file: File) = ChatCall { client.upload("$path/image", file).getString("file") }
}

private fun User.toJson() = JSONObject().put("id", id).put("name", name).put("image", image)

private fun JSONObject.toUser() = User(optString("id"), optString("name"), optString("image"))

private fun Message.toJson() = JSONObject().put("id", id).put("text", text).put(
    "attachments", JSONArray(attachments.map { JSONObject().put("type", it.type).put("image_url", it.imageUrl) })
)

private fun JSONObject.toMessage(): Message {
    val attachments = optJSONArray("attachments") ?: JSONArray()
    return Message(
        id = optString("id"),
        cid = optString("cid"),
        text = optString("text"),
        attachments = (0 until attachments.length()).map { attachments.getJSONObject(it) }
            .map { Attachment(it.optString("type"), it.optString("image_url")) }.toMutableList(),
        user = getJSONObject("user").toUser(),
        createdAt = Date(getLong("created_at")),
    )
}

private fun JSONObject.toChannel(): Channel {
    val members = getJSONArray("members")
    val messages = getJSONArray("messages")
    return Channel(
        cid = getString("cid"),
        members = (0 until members.length()).map { Member(members.getJSONObject(it).toUser()) },
        messages = (0 until messages.length()).map { messages.getJSONObject(it).toMessage() },
        unreadCount = getInt("unread_count"),
    )
}

private fun JSONObject.toEvent(): ChatEvent? = when (getString("type")) {
    "message.new" -> NewMessageEvent(getJSONObject("message").toMessage(), getString("cid"))
    "typing.start" -> TypingStartEvent(getJSONObject("user").toUser(), getString("cid"))
    "typing.stop" -> TypingStopEvent(getJSONObject("user").toUser(), getString("cid"))
    else -> null
}
