package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The answer to one call: status and version, headers, the body as a channel, and when the
 * request went out and the response came back.
 */
abstract class HttpResponse : CoroutineScope {
    abstract val call: HttpClientCall
    abstract val content: ByteReadChannel
    abstract val headers: Headers2
    abstract val status: HttpStatusCode
    abstract val version: HttpProtocolVersion
    abstract val requestTime: GMTDate
    abstract val responseTime: GMTDate
}
