package unnamed

/**
 * A backend call that failed for lack of a network connection (the I/O error is the cause).
 */
open class NoConnectionException(cause: Throwable? = null) : ApiException("No connection", cause)

/** [NoConnectionException] under the names the presenters use. */
typealias OfflineException = NoConnectionException
typealias ConnectionException = NoConnectionException
typealias NoNetworkException = NoConnectionException
