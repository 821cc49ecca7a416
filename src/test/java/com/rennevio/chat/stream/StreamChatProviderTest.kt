/*
 * Tests the chat provider against an in-memory chat server. ChatClient.baseUrl is global, so setUp
 * points it at the server and tearDown puts the old value back after logging out and stopping the
 * server. Every test starts logged in as user "42" with status READY. The provider answers through
 * callbacks on the main looper, so await() pumps that looper until the wanted answer arrives. A
 * fetch answers once from the local cache and, unless it is LOCAL, a second time from the server.
 * The tests cover login, the three fetch modes and unread counts.
 */
package com.rennevio.chat.stream

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.rennevio.chat.ChatCallback
import com.rennevio.chat.ChatRequest
import com.rennevio.chat.ChatStatus
import com.rennevio.chat.data.MessagesLazyDatabase
import com.rennevio.chat.models.Chat
import com.rennevio.chat.models.Client
import com.rennevio.chat.models.Message
import com.rennevio.chat.models.User
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.ChatServer
import unnamed.ChatClient

/** The provider against the in-memory chat server: login, fetch (LOCAL/REMOTE/FULL) and unread rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamChatProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ChatServer
    private lateinit var provider: StreamChatProvider
    private lateinit var client: Client
    private val chat = Chat("7")
    /**
     * The server's channel id for chat "7"; posts made with it appear in that chat.
     */
    private val cid = "messaging:chat-7"
    private val startUrl = ChatClient.baseUrl

    @Before
    fun setUp() {
        server = ChatServer.start()
        ChatClient.baseUrl = server.url
        provider = StreamChatProvider(context, isDev = false)
        // The token URL sits under the stub server's URL, which is what makes this login succeed;
        // a URL without a token route makes it fail.
        client = StreamClient.create("key", "${server.url}/v7/user/getstream/token", "session", "", "42", "Ann", "", User.Type.CUSTOMER)
        val login = await { done: (Result<Boolean>) -> Unit -> provider.login(client, done) }
        assertTrue(login.getOrThrow())
        assertEquals(ChatStatus.READY, provider.status())
    }

    @After
    fun tearDown() {
        provider.logout()
        server.stop()
        ChatClient.baseUrl = startUrl
    }

    /** The [answers]-th answer of [call]. */
    private fun <T> await(answers: Int = 1, call: ((Result<T>) -> Unit) -> Unit): Result<T> {
        // Every answer is kept, because a call can answer more than once.
        val results = mutableListOf<Result<T>>()
        call { results += it }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for at most 10 seconds: it idles the main looper so posted callbacks run, then
        // sleeps briefly. If fewer answers arrive, it fails with "no answer".
        while (results.size < answers && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // answers counts from 1: await(2) returns results[1], the server's answer of a fetch.
        return results.getOrNull(answers - 1) ?: error("no answer")
    }

    /** A fetch answers from the cache first, then (unless LOCAL) from the server. */
    private fun fetch(request: ChatRequest, count: Int = 100) =
        await(if (request.isLocal()) 1 else 2) { done: (Result<List<Message>>) -> Unit -> provider.fetch(chat, request, count, done) }.getOrThrow()

    @Test
    fun clientFromThePreferencesLogsInAtTheTokenUrlUnderTheApiUrl() {
        // This client is built from preferences (user 44), not with StreamClient.create, and it
        // logs in on a second provider.
        val preferences = unnamed.AppPreferences(context).apply { apiUrl = server.url; token = "session"; userId = 44; name = "Cy" }
        val other = StreamChatProvider(context, isDev = false)

        assertTrue(await { done: (Result<Boolean>) -> Unit -> other.login(unnamed.ChatClientFactory.createClient(preferences), done) }.getOrThrow())
    }

    @Test
    fun aLogoutThenALoginWithTheSameClientIsReadyAgain() {
        // Logging out does not spoil the client; the same client logs in again and the provider is
        // READY again.
        provider.logout()
        assertTrue(await { done: (Result<Boolean>) -> Unit -> provider.login(client, done) }.getOrThrow())
        assertEquals(ChatStatus.READY, provider.status())
    }

    @Test
    fun loginWithoutTokenFromTheBackendFails() {
        val other = StreamChatProvider(context, isDev = false)
        val client = StreamClient.create("key", "${server.url}/nowhere", "session", "", "43", "Bo", "", User.Type.CUSTOMER)

        // The token request goes to a route the server lacks, so the login fails and the
        // provider's status becomes ERROR.
        assertTrue(await { done: (Result<Boolean>) -> Unit -> other.login(client, done) }.isFailure)
        assertEquals(ChatStatus.ERROR, other.status())
    }

    @Test
    fun localFetchAnswersFromTheCacheOnlyAndKeepsTheLastCount() {
        server.post(cid, "worker-9", "one")
        server.post(cid, "worker-9", "two")
        // Messages posted straight to the server are not in the cache, so a LOCAL fetch returns
        // none.
        assertEquals(listOf<String>(), fetch(ChatRequest.LOCAL).map { it.message })

        // FULL also fills the cache: both messages keep the poster as author and come back as
        // SENT.
        val full = fetch(ChatRequest.FULL)
        assertEquals(listOf("one", "two"), full.map { it.message })
        assertEquals(listOf("worker-9", "worker-9"), full.map { it.author })
        assertTrue(full.all { it.status == Message.Status.SENT })

        server.post(cid, "worker-9", "three")
        // "three" was posted after the FULL fetch and never cached, so LOCAL with count 1 returns
        // the last cached message, "two".
        assertEquals(listOf("two"), fetch(ChatRequest.LOCAL, count = 1).map { it.message })
    }

    @Test
    fun remoteReplacesTheCacheWhileFullMergesItAndStaleSendingTurnsToError() {
        server.post(cid, "worker-9", "hello")
        // A cached SENDING message dated 1000 stands in for a send that never finished.
        val stale = Message(author = "customer-42", message = "lost", status = Message.Status.SENDING, date = Date(1_000))
        MessagesLazyDatabase(context).put(chat.id, listOf(stale))

        val full = fetch(ChatRequest.FULL)
        // FULL keeps the cached message, turns it to ERROR and sorts it before the server's
        // "hello".
        assertEquals(listOf("lost", "hello"), full.map { it.message })
        assertEquals(Message.Status.ERROR, full.first().status)

        // REMOTE drops the stale entry and replaces the cache, so a later LOCAL fetch also holds
        // only "hello".
        assertEquals(listOf("hello"), fetch(ChatRequest.REMOTE).map { it.message })
        assertEquals(listOf("hello"), fetch(ChatRequest.LOCAL).map { it.message })
    }

    @Test
    fun unreadCountsOthersMessagesUntilAllConsumed() {
        val unread = mutableListOf<Long>()
        provider.addListener { if (it is ChatCallback.UnreadChatCallback) unread += it.unreadCount }
        // The chat is fetched once before the agent's messages are posted.
        fetch(ChatRequest.FULL)
        server.post(cid, "worker-9", "are you there?")
        server.post(cid, "worker-9", "hello?")

        val deadline = System.currentTimeMillis() + 10_000
        while (unread.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Each of the two posts from another author is expected to reach the listener as an unread
        // count of 1.
        assertEquals(listOf(1L, 1L), unread)
        assertEquals(2L, await { done: (Result<Long>) -> Unit -> provider.unconsumedCount(chat, done) }.getOrThrow())
        assertEquals(0L, unread.last())

        // After allConsumed the provider counts 0, and the server counts no unread messages for
        // the customer "customer-42".
        assertTrue(await { done: (Result<Boolean>) -> Unit -> provider.allConsumed(chat, done) }.getOrThrow())
        assertEquals(0L, await { done: (Result<Long>) -> Unit -> provider.unconsumedCount(chat, done) }.getOrThrow())
        assertEquals(0, server.unreadCount(cid, "customer-42"))
    }
}
