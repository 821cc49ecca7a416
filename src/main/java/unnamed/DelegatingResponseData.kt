/*
 * Response that swaps in a different call and content channel but takes its headers, status,
 * version, timings and coroutine context from the original response.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class DelegatingResponseData(
    override val call: HttpClientCall,
    override val content: ByteReadChannel,
    private val origin: HttpResponse
) : HttpResponse() {
    /**
     * The coroutine context is captured once, at construction. The other values are read from
     * origin on every access.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext
    override val headers: Headers2 get() = origin.headers
    override val requestTime: GMTDate get() = origin.requestTime
    override val responseTime: GMTDate get() = origin.responseTime
    override val status: HttpStatusCode get() = origin.status
    override val version: HttpProtocolVersion get() = origin.version
}
