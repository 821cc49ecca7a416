package unnamed

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Turns a failed call's I/O error into what callers catch: a read timeout becomes a
 * [RequestTimeoutException] naming the request; anything else stays as it is.
 */
object RequestFailures {
    fun toException(request: RequestData, cause: IOException): Throwable = when (cause) {
        is SocketTimeoutException -> RequestTimeoutException(request).apply { initCause(cause) }
        else -> cause
    }
}
