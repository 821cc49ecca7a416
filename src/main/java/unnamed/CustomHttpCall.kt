/*
 * Ktor reads the response body through content, so a body that was already consumed can be served
 * again from a byte array. Headers, status, version and timings are copied from the origin
 * response when it is constructed. The coroutine context is the origin's, with its own Job.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.util.InternalAPI
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * [HttpResponse] that serves an already read body and takes everything else from the origin response.
 */
@OptIn(InternalAPI::class)
class CustomHttpCall constructor(
    override val call: SavedHttpCall,
    body: ByteArray,
    origin: HttpResponse
) : HttpResponse() {

    private val completable: CompletableJob = Job()

    /**
     * The channel is created once, at construction, over the given bytes.
     */
    override val content: ByteReadChannel = ByteReadChannel(body)

    /**
     * A Job is one keyed context element, so adding completable replaces the origin's Job in this
     * context.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + completable

    override val headers: Headers = origin.headers

    override val version: HttpProtocolVersion = origin.version

    override val requestTime: GMTDate = origin.requestTime

    override val responseTime: GMTDate = origin.responseTime

    override val status: HttpStatusCode = origin.status
}
