// Stand-in: the one entry that starts every local replacement server (the app's backend; the help-desk REST and
// Pusher servers and the chat server join here) on 127.0.0.1, each on a free port, and hands back their URLs.
package stubserver

/**
 * Starts every stub server once per process (per Robolectric sandbox: each loads its own copy of this object); [start]
 * returns the same URLs on later calls and points the help-desk SDK's settings, system properties that every sandbox
 * shares, back at these servers.
 */
object StubServers {
    /** Base URLs of the running servers, each ending in '/'. */
    class Urls(val backend: String, val chat: String, val helpDesk: String)

    private var urls: Urls? = null
    lateinit var backend: Backend
        private set
    lateinit var chat: ChatServer
        private set
    lateinit var helpDesk: HelpDeskServer
        private set

    @Synchronized
    fun start(): Urls = urls?.also { helpDesk.pointSdkHere() } ?: run {
        backend = Backend().also { it.start() }
        chat = ChatServer.start().also { unnamed.ChatClient.baseUrl = it.url }
        helpDesk = HelpDeskServer.start().also { it.pointSdkHere() }
        Urls(backend = backend.url, chat = chat.url + "/", helpDesk = helpDesk.url).also { urls = it }
    }
}
