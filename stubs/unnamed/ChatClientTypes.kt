// Stand-in for types of the Stream Chat client (the client is not served) that its internals in
// package unnamed name: the socket's states, the error model of the API and the push listener.
package unnamed

/** Where the socket stands: connections carry the id the server gave them. */
sealed class SocketState {
    object Disconnected : SocketState()
    object Connecting : SocketState()
    data class Connected(val connectionId: String) : SocketState()
    object Reconnecting : SocketState()
}

/** An error the chat API answered with; [duration] is how long the server took. */
class ErrorModel(
    val code: Int,
    val message: String,
    val statusCode: Int,
    val exceptionFields: Map<String, String>,
    val moreInfo: String,
) {
    var duration: String = ""
}

/** Told of a chat push. */
interface PushNotificationReceivedListener
