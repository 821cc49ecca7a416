package unnamed

import java.io.Closeable

interface HttpClientConfig : Closeable {
    val headers: Map<String, String>

    val interceptors: List<Interceptor>

    val cookieStore: HttpClientEngine

    val dispatcher: LogSink

    val eventListener: HttpEventListener

    val bodyWriter: BodyWriter

    val requestListener: (r: HttpRequest<*>) -> Unit

    val readTimeoutMillis: Long

    val writeTimeoutMillis: Long

    /**
     * Timeout for the given call type: the request data's own value if set, otherwise the configured default.
     */
    fun RequestData?.getTimeoutMillis(callType: AccessMode): Long {
        // The receiver may be null; a null request data and an unset per-request timeout both fall
        // back to the configured default.
        return when (callType) {
            AccessMode.Read -> this?.readTimeout ?: readTimeoutMillis
            AccessMode.Write -> this?.writeTimeout ?: writeTimeoutMillis
        }
    }

    val logLevel: LogLevel

    /**
     * Closing the config closes only the body writer; no other member is closed here.
     */
    override fun close() {
        bodyWriter.close()
    }
}
