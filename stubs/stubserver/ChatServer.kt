// Stand-in for the Stream Chat service (the real service can't be had here): a small chat server
// on 127.0.0.1 that keeps users, channels and messages in memory. It issues user tokens, answers
// connect, channel watch, members, send message, image upload, mark read and typing events, and
// hands each user the events of their channels by long polling. [post] lets a test or the backend
// write as another user (a reply), which reaches the connected clients as a new message.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class ChatServer private constructor(private val server: HttpServer) {

    private class Channel(val cid: String) {
        val members = LinkedHashSet<String>()
        val messages = mutableListOf<JSONObject>()
        val lastRead = mutableMapOf<String, Int>()
    }

    private val lock = Object()
    /**
     * Tokens here are random strings looked up in this map, and any Authorization value starting
     * with dev- passes as the user named after it, unlike Stream, whose user tokens are JWTs
     * signed with the app's secret and checked by their signature.
     */
    private val tokens = mutableMapOf<String, String>()
    private val users = mutableMapOf<String, JSONObject>()
    private val channels = mutableMapOf<String, Channel>()
    private val events = mutableListOf<Pair<Set<String>, JSONObject>>()
    private val uploads = mutableMapOf<String, ByteArray>()
    private val devices = mutableMapOf<String, String>()

    val url get() = "http://127.0.0.1:${server.address.port}"

    /** A token for [userId], as the backend's token endpoint hands it out. */
    fun issueToken(userId: String): String = synchronized(lock) {
        "tok-${UUID.randomUUID()}".also { tokens[it] = userId }
    }

    /** Writes [text] (or an image at [imageUrl]) to the channel [cid] as [userId] and tells its members. */
    fun post(cid: String, userId: String, text: String, imageUrl: String? = null): JSONObject = synchronized(lock) {
        val attachments = JSONArray()
        if (imageUrl != null) attachments.put(JSONObject().put("type", "image").put("image_url", imageUrl))
        addMessage(channel(cid), userId, JSONObject().put("text", text).put("attachments", attachments))
    }

    /** The messages the channel [cid] holds, oldest first. */
    fun messages(cid: String): List<JSONObject> = synchronized(lock) { channels[cid]?.messages?.toList().orEmpty() }

    /** How many messages of others in [cid] that [userId] has not read. */
    fun unreadCount(cid: String, userId: String): Int = synchronized(lock) {
        channels[cid]?.let { unread(it, userId) } ?: 0
    }

    /** The users that joined the channel [cid]. */
    fun members(cid: String): Set<String> = synchronized(lock) { channels[cid]?.members?.toSet().orEmpty() }

    fun stop() = server.stop(0)

    private fun channel(cid: String) = channels.getOrPut(cid) { Channel(cid) }

    private fun unread(channel: Channel, userId: String) =
        channel.messages.drop(channel.lastRead[userId] ?: 0).count { it.getJSONObject("user").getString("id") != userId }

    private fun user(id: String) = users[id] ?: JSONObject().put("id", id).put("name", "").put("image", "")

    private fun addMessage(channel: Channel, userId: String, message: JSONObject): JSONObject {
        channel.members += userId
        val stored = JSONObject().put("id", UUID.randomUUID().toString()).put("cid", channel.cid)
            .put("text", message.optString("text")).put("attachments", message.optJSONArray("attachments") ?: JSONArray())
            .put("user", user(userId)).put("created_at", System.currentTimeMillis())
        channel.messages += stored
        emit(channel, JSONObject().put("type", "message.new").put("cid", channel.cid).put("message", stored))
        return stored
    }

    private fun emit(channel: Channel, event: JSONObject, except: String? = null) {
        events += (channel.members - setOfNotNull(except)) to event
        lock.notifyAll()
    }

    private fun channelJson(channel: Channel, userId: String) = JSONObject().put("cid", channel.cid)
        .put("members", JSONArray(channel.members.map { user(it) }))
        .put("messages", JSONArray(channel.messages))
        .put("unread_count", unread(channel, userId))

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val auth = exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val (code, answer) = try {
            if (path.startsWith("uploads/")) {
                return reply(exchange, 200, uploads[path.substringAfter('/')] ?: ByteArray(0), "image/jpeg")
            }
            synchronized(lock) { route(exchange.requestMethod, path, query, body, auth) }
        } catch (e: Exception) {
            400 to JSONObject().put("message", e.toString())
        }
        reply(exchange, code, answer.toString().toByteArray(), "application/json")
    }

    private fun route(method: String, path: String, query: Map<String, String>, body: ByteArray, auth: String): Pair<Int, JSONObject> {
        val parts = path.split('/')
        if (path.endsWith("user/getstream/token")) {
            // The backend's token endpoint: a bearer user asks for the chat token of userId.
            val userId = String(body).split('&').map { URLDecoder.decode(it, "UTF-8") }
                .firstOrNull { it.startsWith("userId=") }?.substringAfter('=')
            if (!auth.startsWith("Bearer ") || userId.isNullOrEmpty()) return 401 to JSONObject().put("message", "unauthorized")
            return 200 to JSONObject().put("token", issueToken(userId))
        }
        val userId = tokens[auth] ?: auth.removePrefix("dev-").takeIf { auth.startsWith("dev-") }
            ?: return 401 to JSONObject().put("message", "invalid token")
        val json by lazy { if (body.isEmpty()) JSONObject() else JSONObject(String(body)) }
        when {
            path == "connect" -> {
                val user = json.getJSONObject("user")
                if (user.getString("id") != userId) return 401 to JSONObject().put("message", "token is for another user")
                users[userId] = user
                tokens[auth] = userId
                return 200 to JSONObject().put("connection_id", UUID.randomUUID().toString())
            }
            // Events are delivered by long polling here: the client sends the next index it last
            // got as since, and the call waits up to POLL_WAIT_MS for newer events, unlike Stream,
            // which pushes events to a connected client over a WebSocket.
            path == "events" -> {
                val since = query["since"]?.toInt() ?: 0
                val deadline = System.currentTimeMillis() + POLL_WAIT_MS
                while (events.size <= since && System.currentTimeMillis() < deadline) lock.wait(POLL_WAIT_MS)
                val mine = events.drop(since).filter { userId in it.first }.map { it.second }
                return 200 to JSONObject().put("next", events.size).put("events", JSONArray(mine))
            }
            path == "devices" -> {
                devices[json.getString("id")] = userId
                return 200 to JSONObject()
            }
            parts.size >= 3 && parts[0] == "channels" -> {
                val cid = "${parts[1]}:${parts[2]}"
                if (method == "DELETE") {
                    val removed = channels.remove(cid) ?: return 404 to JSONObject().put("message", "no channel $cid")
                    return 200 to channelJson(removed, userId)
                }
                val channel = channel(cid)
                channel.members += userId
                when (parts.getOrNull(3)) {
                    null -> Unit
                    "members" -> json.getJSONArray("ids").let { ids -> (0 until ids.length()).forEach { channel.members += ids.getString(it) } }
                    "message" -> return 200 to JSONObject().put("message", addMessage(channel, userId, json.getJSONObject("message")))
                    "read" -> channel.lastRead[userId] = channel.messages.size
                    "event" -> emit(channel, JSONObject().put("type", json.getString("type")).put("cid", cid).put("user", user(userId)), userId)
                    "image" -> {
                        val name = "${UUID.randomUUID()}.jpg"
                        uploads[name] = body
                        return 200 to JSONObject().put("file", "$url/uploads/$name")
                    }
                    else -> return 404 to JSONObject().put("message", "unknown call $path")
                }
                return 200 to channelJson(channel, userId)
            }
        }
        return 404 to JSONObject().put("message", "unknown call $path")
    }

    private fun reply(exchange: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        private const val POLL_WAIT_MS = 20_000L

        /** Starts a server on a free port of 127.0.0.1. */
        fun start(): ChatServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.executor = Executors.newCachedThreadPool { Thread(it, "chat-server").apply { isDaemon = true } }
            return ChatServer(http).also { server -> http.createContext("/") { server.handle(it) }; http.start() }
        }
    }
}
