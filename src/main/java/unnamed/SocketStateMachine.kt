/*
 * Tracks a socket's connection state, driven by five events. Each public method dispatches one
 * event, and transition picks the next state from the current one. If the current state does not
 * accept the event, it is logged at debug level and the state stays unchanged. From Disconnected,
 * only reset moves on, to Connecting. A connected event sets Connected with its id, and fail moves
 * Connected to Reconnecting. From any other state, close or retry returns to Disconnected.
 */
package unnamed

class SocketStateMachine{

    private val logger = Logger2.createLogger("SocketStateService")

    /**
     * Starts as Disconnected and changes only through dispatch.
     */
    var state: SocketState = SocketState.Disconnected
        private set

    fun connect(connectionId: String) = dispatch(SocketEvent.ConnectedEvent(connectionId))

    fun reset() = dispatch(SocketEvent.ResetEvent)

    fun close() = dispatch(SocketEvent.CloseEvent)

    fun fail() = dispatch(SocketEvent.FailEvent)

    fun retry() = dispatch(SocketEvent.RetryEvent)

    private fun dispatch(event: SocketEvent) {
        val newState = transition(event)

        state = if (newState == null) {

            logger.logDebug("Cannot handle event $event while being in inappropriate state $state")
            // Returns before the assignment, so a rejected event keeps the current state. For
            // example, fail while Connecting is logged and ignored.
            return
        } else {

            newState
        }
    }

    // Next state for the event, or null when the current state does not accept it.
    private fun transition(event: SocketEvent): SocketState? = when (state) {

        is SocketState.Disconnected -> {

            when (event) {

                is SocketEvent.ResetEvent -> SocketState.Connecting
                else -> null
            }
        }

        is SocketState.Connecting -> {

            when (event) {

                is SocketEvent.ConnectedEvent -> SocketState.Connected(connectionId = event.connectionId)
                is SocketEvent.CloseEvent, is SocketEvent.RetryEvent -> SocketState.Disconnected
                else -> null
            }
        }

        is SocketState.Connected -> {

            when (event) {

                is SocketEvent.FailEvent -> SocketState.Reconnecting
                is SocketEvent.CloseEvent, is SocketEvent.RetryEvent -> SocketState.Disconnected
                else -> null
            }
        }

        is SocketState.Reconnecting -> {

            when (event) {

                is SocketEvent.ConnectedEvent -> SocketState.Connected(connectionId = event.connectionId)
                is SocketEvent.CloseEvent, is SocketEvent.RetryEvent -> SocketState.Disconnected
                else -> null
            }
        }
    }

    sealed class SocketEvent {

        object ResetEvent : SocketEvent()
        data class ConnectedEvent(val connectionId: String) : SocketEvent()
        object CloseEvent : SocketEvent()
        object FailEvent : SocketEvent()
        object RetryEvent: SocketEvent()
    }
}
