/*
 * IOException whose message gives the URL and the request timeout in milliseconds, or the word
 * unknown when no timeout capability is set.
 */
package unnamed

import java.io.IOException

/**
 * Exception used to represent timeouts while executing a call.
 */
class RequestTimeoutException(url: String, timeoutMillis: Long?) : IOException(
    "Request timeout has expired [url=$url, request_timeout=${timeoutMillis ?: "unknown"} ms]"
) {
    /**
     * For a builder, the URL text comes from options.buildString().
     */
    constructor(request: RequestBuilder) : this(
        request.options.buildString(),
        request[TimeoutCapability.KEY]?.requestTimeoutMillis
    )

    /**
     * For built request data, url.toString() supplies the URL.
     */
    constructor(request: RequestData) : this(
        request.url.toString(),
        request.getCapability(TimeoutCapability.KEY)?.requestTimeoutMillis
    )
}
