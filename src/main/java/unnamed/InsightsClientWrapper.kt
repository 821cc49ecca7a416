/*
 * Implements the insights client by handing work to the wrapped transport. Event sending comes
 * from the API built on that transport, and credentials come from its config. Every transport
 * setting is a getter that reads the transport's current value on each access. Click and
 * conversion events both go through one private send path. That path runs off the caller's thread
 * and logs first when debug is on.
 */
package unnamed

internal class InsightsClientWrapper(
    private val transport: HttpTransport
) : InsightsClient, EventSender by insightsApi(
    transport
), TransportConfiguration, ApiCredentials by transport.config {

    override val headers: Map<String, String> get() = transport.headers
    override val cookieStore: ClientEngine get() = transport.cookieStore
    override val bodyWriter: BodyWriter get() = transport.bodyWriter
    override fun close() = transport.close()
    override val requestListener: (RequestEvent<*>) -> Unit get() = transport.requestListener
    override val interceptors: List<RequestInterceptor> get() = transport.interceptors
    override val logLevel: LoggingLevel get() = transport.logLevel
    override val writeTimeoutMillis: Long get() = transport.writeTimeoutMillis
    override val dispatcher: LogSink get() = transport.dispatcher
    override val readTimeoutMillis: Long get() = transport.readTimeoutMillis
    /**
     * Runs inside the transport's scope, so the transport's own extension is called with the same
     * nullable settings and access mode.
     */
    override fun RequestSettings?.getTimeoutMillis(callType: AccessMode): Long =
        transport.run { getTimeoutMillis(callType) }

    override val eventListener: ClientEventListener
        get() = transport.eventListener

    /** Sends each event as it comes, off the caller's thread. */
    override fun sendClick(event: com.algolia.search.model.insights.InsightsEvent.Click) = send(event)

    override fun sendConversion(event: com.algolia.search.model.insights.InsightsEvent.Conversion) = send(event)

    /**
     * Volatile so that a value set through setDebugEnabled on one thread is seen by the background
     * work in send.
     */
    @Volatile
    private var debugEnabled = false

    override fun setDebugEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    /**
     * runBlocking bridges into the suspending sendEvent, so the background thread waits until that
     * send completes.
     */
    private fun send(event: com.algolia.search.model.insights.InsightsEvent) = runInBackground {
        if (debugEnabled) InsightsLogger.debug("Sending $event")
        kotlinx.coroutines.runBlocking { sendEvent(event) }
    }
}
