package unnamed

import okhttp3.WebSocket

/** A WebSocket paired with the [MessageSerializer] for its events. */
class WebSocketSession(
  val socket: WebSocket,
  val parser: MessageSerializer,
) {
  /** Closes the socket with the given `code` and `reason`. */
  fun close(code: Int, reason: String) {
    // OkHttp rejects close codes that RFC 6455 does not allow by throwing
    // IllegalArgumentException.
    socket.close(code, reason)
  }

  /** Serializes `event` with [parser] and sends it over the socket. */
  fun send(event: ChatEvent) {
    socket.send(parser.serialize(event))
  }
}
