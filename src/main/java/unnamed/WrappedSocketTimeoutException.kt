package unnamed

import java.net.SocketTimeoutException

/**
 * A [SocketTimeoutException] that carries [message] and an optional [cause].
 */
public class WrappedSocketTimeoutException(message: String, override val cause: Throwable? = null) :
    SocketTimeoutException(message)
