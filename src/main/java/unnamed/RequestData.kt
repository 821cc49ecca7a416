package unnamed

import io.ktor.http.Headers as HttpHeaders
import io.ktor.http.Url

/**
 * A request ready to send: its URL, method, headers and body, the job it runs under, and the
 * engine settings ([getCapability]) it was built with.
 */
class RequestData(
    val url: Url,
    val method: RequestMethod,
    val headers: HttpHeaders,
    val body: OutgoingBody,
    val executionContext: ExecutionJob,
    val attributes: KeyValueStore
) {
    /** The settings of [key] for this request, or null when none were set. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getCapability(key: EngineCapability<T>): T? =
        attributes.getOrNull(capabilitiesKey)?.get(key) as T?

    /** The socket timeout set for this request, in milliseconds. */
    val readTimeout: Long? get() = getCapability(TimeoutCapability.KEY)?.socketTimeoutMillis

    /** The request timeout set for this request, in milliseconds. */
    val writeTimeout: Long? get() = getCapability(TimeoutCapability.KEY)?.requestTimeoutMillis
}
