// Stand-in for the Pusher realtime service the help-desk SDK's chat uses (the real service can't be had
// here): a WebSocket server on 127.0.0.1 speaking the Pusher protocol that pusher-java-client needs.
// It establishes connections, subscribes sockets to private and presence channels after checking the
// signature the help-desk server's auth endpoint gave out, answers pings, relays client events
// (e.g. typing) to the channel's other members and keeps them for tests, and lets the help-desk
// server trigger events on a channel.
package stubserver

import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONObject

class PusherServer private constructor(address: InetSocketAddress, private val started: CountDownLatch) : WebSocketServer(address) {

    private val sockets = AtomicInteger(1)
    private val socketIds = ConcurrentHashMap<WebSocket, String>()
    private val channels = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    /** The client events the app sent, as (channel, event, data). */
    val clientEvents = CopyOnWriteArrayList<Triple<String, String, String>>()

    /** The channels some socket is subscribed to. */
    fun subscribed(): Set<String> = channels.filterValues { it.isNotEmpty() }.keys

    /** The signature the auth endpoint hands out for [socketId] on [channel]; a subscribe must carry it. */
    fun sign(socketId: String, channel: String): String =
        "$KEY:" + MessageDigest.getInstance("SHA-256").digest("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }

    /** Sends [event] with [data] to every socket subscribed to [channel]. */
    fun trigger(channel: String, event: String, data: String, except: WebSocket? = null) {
        val message = JSONObject().put("event", event).put("channel", channel).put("data", data).toString()
        channels[channel].orEmpty().filter { it != except && it.isOpen }.forEach { it.send(message) }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val socketId = "${sockets.incrementAndGet()}.${System.nanoTime() % 100000}"
        socketIds[conn] = socketId
        conn.send(JSONObject().put("event", "pusher:connection_established")
            .put("data", JSONObject().put("socket_id", socketId).put("activity_timeout", 120).toString()).toString())
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        socketIds.remove(conn)
        channels.values.forEach { it.remove(conn) }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val json = JSONObject(message)
        val event = json.getString("event")
        val data = json.opt("data").let { if (it is String && it.startsWith("{")) JSONObject(it) else it as? JSONObject ?: JSONObject() }
        when {
            event == "pusher:ping" -> conn.send(JSONObject().put("event", "pusher:pong").put("data", "{}").toString())
            event == "pusher:subscribe" -> subscribe(conn, data.getString("channel"), data.optString("auth"))
            event == "pusher:unsubscribe" -> channels[data.getString("channel")]?.remove(conn)
            event.startsWith("client-") -> json.getString("channel").let { channel ->
                if (channels[channel]?.contains(conn) == true) {
                    clientEvents += Triple(channel, event, json.get("data").toString())
                    trigger(channel, event, json.get("data").toString(), except = conn)
                }
            }
        }
    }

    private fun subscribe(conn: WebSocket, channel: String, auth: String) {
        if ((channel.startsWith("private-") || channel.startsWith("presence-")) && auth != sign(socketIds.getValue(conn), channel)) {
            conn.send(JSONObject().put("event", "pusher:error").put("data", JSONObject().put("code", 4009).put("message", "Invalid signature")).toString())
            return
        }
        channels.getOrPut(channel) { ConcurrentHashMap.newKeySet() } += conn
        val data = if (channel.startsWith("presence-")) JSONObject().put("presence", JSONObject()
            .put("ids", org.json.JSONArray().put("customer")).put("hash", JSONObject().put("customer", JSONObject())).put("count", 1))
        else JSONObject()
        conn.send(JSONObject().put("event", "pusher_internal:subscription_succeeded").put("channel", channel).put("data", data.toString()).toString())
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        started.countDown()
    }

    override fun onStart() {
        started.countDown()
    }

    companion object {
        const val KEY = "beacon-stub-key"

        fun start(): PusherServer {
            val latch = CountDownLatch(1)
            return PusherServer(InetSocketAddress("127.0.0.1", 0), latch).apply {
                isReuseAddr = true
                start()
                latch.await(10, TimeUnit.SECONDS)
            }
        }
    }
}
