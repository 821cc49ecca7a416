// Stand-in for the help-desk service behind the help-desk SDK (the real service can't be had here):
// a small REST server on 127.0.0.1 with in-memory state. It serves the beacon config, the docs
// (suggestions: the articles rated helpful most often first; search, articles, ratings), the contact
// form's custom fields, the customers identified (by the email of the Authorization header),
// conversations with their threads and replies (each customer sees their own), attachments (in the
// contact form and the chat, as the config allows), and the live chat (chats, events, agents, chat rating,
// Pusher channel auth). Its data starts from the fixtures in unnamed/MockBeaconApiClient.kt. The
// agent side of a chat is played through [agentJoins], [agentTyping], [agentSays] and [endChat],
// which also push the events to the app through [PusherServer].
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class HelpDeskServer private constructor(private val server: HttpServer, val pusher: PusherServer) {

    private val lock = Object()
    private val ids = AtomicInteger(1000)
    private val articles = LinkedHashMap<String, JSONObject>()
    private val feedback = mutableMapOf<String, MutableMap<String, Boolean>>()
    private val conversations = LinkedHashMap<String, JSONObject>()
    private val chats = LinkedHashMap<String, JSONObject>()
    private val uploads = mutableMapOf<String, ByteArray>()
    private val customers = mutableMapOf<String, JSONObject>()
    private val agents = JSONArray(fixture("mockAgentsJson").let { JSONObject(it).getJSONArray("items").toString() })
        .also { for (i in 0 until it.length()) it.getJSONObject(i).put("id", (i + 2).toString()) }

    val url get() = "http://127.0.0.1:${server.address.port}/v1/"

    /** The ratings the device [deviceId] left, by article id (true is helpful). */
    fun feedbackOf(deviceId: String): Map<String, Boolean> = synchronized(lock) { feedback[deviceId].orEmpty().toMap() }

    /** The conversations created through the contact form, newest last. */
    fun conversations(): List<JSONObject> = synchronized(lock) { conversations.values.toList() }

    /** The chats started, newest last. */
    fun chats(): List<JSONObject> = synchronized(lock) { chats.values.toList() }

    /** An agent reply to a conversation, as the help desk's team writes it. */
    fun agentReplies(conversationId: String, text: String) = synchronized(lock) {
        addThread(conversations.getValue(conversationId), text, agentAuthor(0))
    }

    /** The agent [index] of the agent list takes the chat [chatId]. */
    fun agentJoins(chatId: String, index: Int = 0) {
        val agent = chatUser(agents.getJSONObject(index), "agent")
        synchronized(lock) { chats.getValue(chatId).put("agent", agent) }
        pusher.trigger(presence(chatId), "agent-joined", agent.toString())
    }

    fun agentTyping(chatId: String, typing: Boolean) = pusher.trigger(
        presence(chatId), if (typing) "client-user-typing" else "client-user-stopped-typing",
        JSONObject().put("user", chatAgent(chatId)).put("isNote", false).toString()
    )

    /** The assigned agent writes [text] in the chat. */
    fun agentSays(chatId: String, text: String) {
        val event = synchronized(lock) { addChatEvent(chats.getValue(chatId), text, chatAgent(chatId)) }
        pusher.trigger(private(chatId), "message-added", eventData(chatId, event.getString("id")))
    }

    fun endChat(chatId: String) {
        synchronized(lock) { chats.getValue(chatId).put("endedAt", now()) }
        pusher.trigger(private(chatId), "chat-ended", eventData(chatId, ""))
    }

    /** Sets the help-desk SDK's settings (its API base URL, the Pusher host and port) to this server. */
    fun pointSdkHere() {
        System.setProperty("beacon.api.url", url)
        System.setProperty("beacon.pusher.host", "127.0.0.1")
        System.setProperty("beacon.pusher.port", pusher.port.toString())
    }

    fun stop() {
        server.stop(0)
        pusher.stop()
    }

    private fun private(chatId: String) = "private-chat-$chatId"
    private fun presence(chatId: String) = "presence-chat-$chatId"
    private fun eventData(chatId: String, eventId: String) =
        JSONObject().put("data", JSONObject().put("chatId", chatId).put("eventId", eventId)).toString()

    private fun chatAgent(chatId: String): JSONObject = synchronized(lock) { chats.getValue(chatId).getJSONObject("agent") }

    private fun now() = Instant.now().toString()

    private fun agentAuthor(index: Int) = JSONObject(agents.getJSONObject(index).toString()).put("type", "user")

    private fun chatUser(agent: JSONObject, type: String) = JSONObject().put("id", agent.getString("id").toLong())
        .put("type", type).put("displayName", agent.getString("name")).put("initials", agent.getString("initials"))
        .put("photo", agent.optString("image"))

    private fun seed() {
        val details = JSONObject(fixture("mockArticleDetailsJson"))
        articles[details.getString("id")] = details
        val search = JSONObject(fixture("mockArticleSearchJson")).getJSONArray("items")
        for (i in 0 until search.length()) search.getJSONObject(i).let { item ->
            articles.getOrPut(item.getString("id")) {
                JSONObject(item.toString()).put("text", "<p>${item.getString("preview")}</p>").put("related", JSONArray())
            }
        }
        val suggestions = JSONObject(fixture("mockArticleSuggestionsJson")).getJSONArray("items")
        for (i in 0 until suggestions.length()) suggestions.getJSONObject(i).takeIf { it.getString("type") == "article" }?.let {
            val item = it.getJSONObject("suggestion")
            articles.getOrPut(item.getString("id")) {
                JSONObject(item.toString()).put("preview", item.getString("name")).put("text", "<p>${item.getString("name")}</p>").put("related", JSONArray())
            }
        }
    }

    private fun addThread(conversation: JSONObject, text: String, author: JSONObject): JSONObject {
        val thread = JSONObject().put("id", ids.incrementAndGet().toString()).put("type", "MESSAGE").put("body", text)
            .put("createdAt", now()).put("createdBy", author).put("customerViewed", author.optString("type") == "self")
            .put("attachments", JSONArray())
        conversation.getJSONArray("threads").put(thread)
        return thread
    }

    private fun addChatEvent(chat: JSONObject, text: String, author: JSONObject, id: String = ids.incrementAndGet().toString()): JSONObject {
        val event = JSONObject().put("id", id).put("type", "message").put("body", text).put("author", author).put("createdAt", now())
        chat.getJSONArray("events").put(event)
        return event
    }

    private fun preview(thread: JSONObject) = JSONObject().put("id", thread.getString("id")).put("preview", thread.getString("body"))
        .put("createdAt", thread.getString("createdAt")).put("createdBy", thread.getJSONObject("createdBy"))
        .put("customerViewed", thread.getBoolean("customerViewed"))

    private fun conversationPreview(c: JSONObject): JSONObject {
        val threads = c.getJSONArray("threads")
        return JSONObject().put("id", c.getString("id")).put("subject", c.optString("subject")).put("threadCount", threads.length())
            .put("firstThread", preview(threads.getJSONObject(0))).put("lastThread", preview(threads.getJSONObject(threads.length() - 1)))
            .put("participants", JSONArray().put(agents.getJSONObject(0)))
    }

    private fun conversationJson(c: JSONObject): JSONObject {
        val threads = c.getJSONArray("threads")
        val newestFirst = JSONArray((threads.length() - 1 downTo 0).map { threads.getJSONObject(it) })
        return JSONObject().put("id", c.getString("id")).put("subject", c.optString("subject")).put("threadCount", threads.length())
            .put("firstThread", preview(threads.getJSONObject(0))).put("threads", newestFirst)
    }

    private fun paging(count: Int) = JSONObject().put("page", 1).put("pages", 1).put("pageSize", 50).put("count", count)

    private fun handle(exchange: HttpExchange) {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val (code, answer, headers) = try {
            synchronized(lock) {
                route(exchange.requestMethod, exchange.requestURI.path.removePrefix("/v1/").split('/'), query, body,
                    exchange.requestHeaders.getFirst("Beacon-Device-ID").orEmpty(),
                    exchange.requestHeaders.getFirst("Authorization").orEmpty().substringAfter("Email=").substringBefore(','))
            }
        } catch (e: NoSuchElementException) {
            Triple(404, JSONObject().put("error", "not found"), emptyMap())
        }
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun ok(json: Any, headers: Map<String, String> = emptyMap()) = Triple(200, json, headers)

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: ByteArray, device: String, customer: String): Triple<Int, Any, Map<String, String>> {
        val json = if (body.isNotEmpty() && body[0] == '{'.code.toByte()) JSONObject(String(body)) else JSONObject()
        if (path[0] == "chat") return chatRoute(method, path.drop(1), json, body)
        val beaconId = path[0]
        return when (method to path.drop(1).joinToString("/")) {
            "GET" to "" -> ok(JSONObject(fixture("mockBeaconConfigJson")).put("id", beaconId).put("ratingsEnabled", true)
                .put("companyName", "Syvolix").put("messaging", JSONObject(fixture("mockBeaconConfigJson")).getJSONObject("messaging")
                    .let { it.put("chat", JSONObject().put("allowAttachments", it.getJSONObject("contactForm").getBoolean("allowAttachments"))) }))
            "GET" to "docs/suggestions" -> ok(JSONObject().put("items", JSONArray(articles.values
                .sortedByDescending { a -> feedback.values.count { it[a.getString("id")] == true } }.map { a ->
                    JSONObject().put("type", "article").put("suggestion", JSONObject().put("id", a.getString("id")).put("name", a.getString("name")).put("url", a.getString("url")))
                })))
            "GET" to "agents", "GET" to "chat/agents" -> ok(JSONObject().put("items",
                if (path.size > 2) JSONArray((0 until agents.length()).map { chatUser(agents.getJSONObject(it), "agent") }) else agents))
            "GET" to "docs/search" -> {
                val words = query["query"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
                val found = articles.values.filter { a -> words.all { w -> (a.getString("name") + " " + a.optString("preview")).lowercase().contains(w) } }
                ok(JSONObject().put("items", JSONArray(found.map { a ->
                    JSONObject().put("id", a.getString("id")).put("name", a.getString("name")).put("preview", a.optString("preview")).put("url", a.getString("url"))
                })).put("paging", paging(found.size)))
            }
            "GET" to "custom-fields" -> ok(JSONObject(fixture("mockCustomFieldsJson")))
            "POST" to "customer" -> ok(JSONObject().put("status", when (customers.put(customer, json)?.toString()) {
                null -> "CREATED"
                json.toString() -> "UNCHANGED"
                else -> "UPDATED"
            }))
            "GET" to "chat/token" -> ok(JSONObject().put("token", "chat-" + query["deviceId"]))
            "GET" to "conversations/count" -> ok(JSONObject().put("count", conversations.values.count { it.getString("customer") == customer }))
            "GET" to "conversations" -> conversations.values.filter { it.getString("customer") == customer }.let { mine ->
                ok(JSONObject().put("items", JSONArray(mine.reversed().map { conversationPreview(it) })).put("paging", paging(mine.size)))
            }
            "POST" to "conversations" -> {
                val id = ids.incrementAndGet().toString()
                val conversation = JSONObject().put("id", id).put("subject", json.optString("subject")).put("email", json.optString("email"))
                    .put("customer", customer).put("threads", JSONArray())
                addThread(conversation, json.getString("text"), JSONObject().put("type", "self").put("name", json.optString("email")).put("initials", ""))
                conversations[id] = conversation
                Triple(201, "", mapOf("Resource-ID" to id))
            }
            "POST" to "attachments" -> ids.incrementAndGet().toString().let { id -> uploads[id] = body; Triple(201, "", mapOf("Resource-Id" to id)) }
            else -> when {
                path.size == 4 && path[1] == "docs" && method == "GET" -> ok(JSONObject(articles.getValue(path[3]).toString())
                    .put("deviceHasLeftFeedback", feedback[device]?.containsKey(path[3]) == true))
                path.size == 5 && path[4] == "feedback" -> {
                    articles.getValue(path[3])
                    feedback.getOrPut(device) { mutableMapOf() }[path[3]] = json.getBoolean("helpful")
                    ok("")
                }
                path.size == 3 && path[1] == "conversations" -> ok(conversationJson(conversations.getValue(path[2])))
                path.size == 4 && path[3] == "threads" && method == "POST" -> {
                    addThread(conversations.getValue(path[2]), json.getString("text"), JSONObject().put("type", "self").put("name", "").put("initials", ""))
                    ok("")
                }
                path.size == 4 && path[3] == "threads" -> ok(JSONObject().put("items", conversationJson(conversations.getValue(path[2])).getJSONArray("threads"))
                    .put("paging", paging(0)))
                method == "PUT" || path.last() == "subscribe" -> ok("")
                else -> throw NoSuchElementException()
            }
        }
    }

    private fun chatRoute(method: String, path: List<String>, json: JSONObject, body: ByteArray): Triple<Int, Any, Map<String, String>> {
        if (path[0] == "pusher") {
            val form = String(body).split('&').associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val channel = form.getValue("channel_name")
            val data = JSONObject().put("auth", pusher.sign(form.getValue("socket_id"), channel))
            // Every presence member is authorized with the same user_id, customer, whatever socket
            // asks, whereas Pusher presence auth carries in channel_data the id of the user who is
            // joining.
            if (channel.startsWith("presence-")) data.put("channel_data", JSONObject().put("user_id", "customer").toString())
            return ok(JSONObject().put(channel, JSONObject().put("status", 200).put("data", data)))
        }
        if (path.size == 1) {
            val id = json.getString("id")
            val chat = JSONObject().put("id", id).put("createdAt", now()).put("events", JSONArray())
                .put("customer", JSONObject().put("id", 1001).put("type", "customer").put("displayName", "Customer").put("initials", "C"))
                .put("pusher", JSONArray().put(private(id)).put(presence(id))).put("subject", json.optString("subject"))
            chats[id] = chat
            if (json.optString("subject").isNotEmpty()) addChatEvent(chat, json.getString("subject"), chat.getJSONObject("customer"))
            return ok(envelope(chat))
        }
        val chat = chats.getValue(path[1])
        return when (method to path.drop(2).joinToString("/")) {
            "GET" to "" -> ok(envelope(chat))
            "GET" to "events" -> ok(JSONObject().put("items", chat.getJSONArray("events")))
            "GET" to "count" -> ok(JSONObject().put("count", chat.getJSONArray("events").length()))
            "POST" to "events" -> ok(addChatEvent(chat, json.getString("body"), chat.getJSONObject("customer"), json.getString("id")))
            "POST" to "end" -> ok(envelope(chat.put("endedAt", now())))
            "POST" to "rating" -> ok(envelope(chat.put("rating", json)))
            "POST" to "closed" -> ok(envelope(chat))
            else -> if (path.size == 4 && path[2] == "events") {
                val events = chat.getJSONArray("events")
                ok((0 until events.length()).map { events.getJSONObject(it) }.first { it.getString("id") == path[3] })
            } else throw NoSuchElementException()
        }
    }

    private fun envelope(chat: JSONObject) = JSONObject(chat.toString()).apply { remove("events") }

    companion object {
        /** One of the fixtures of MockBeaconApiClient, the data this server starts from. */
        private fun fixture(name: String): String =
            unnamed.MockBeaconApiClient::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as String

        fun start(pusher: PusherServer = PusherServer.start()): HelpDeskServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "helpdesk-stub").apply { isDaemon = true } }
            return HelpDeskServer(http, pusher).also { server ->
                server.seed()
                http.createContext("/") { server.handle(it) }
                http.start()
            }
        }
    }
}
