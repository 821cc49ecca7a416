/*
 * Tracks the chat user's connection state with a state machine. Each public method dispatches one
 * event to the store, which applies the transition defined for the current state. From
 * Disconnected the user either connects or becomes a guest, and Reset sends connected and guest
 * states back to Disconnected.
 */
package unnamed

import io.getstream.chat.android.client.models.User
import io.getstream.chat.android.client.models.UserState as ChatState

class UserStateService {
    private val logger: ChatLogger = Logger2.createLogger("UserStateService")

    sealed class UserStateEvent {
        class UserConnected(val user: User) : UserStateEvent()
        class UserUpdated(val user: User) : UserStateEvent()
        object Disconnected : UserStateEvent()
        object Reset : UserStateEvent()
    }

    private val store: StateStore<ChatState, UserStateEvent> = StateStore.create {
        // Any event without a transition for the current state is logged and leaves the state
        // unchanged, for example connect while already Connected.
        unhandled { state, event ->
            logger.logDebug(
                "Can't handle $event while being in state ${
                    state::class.simpleName
                }"
            )
            state
        }

        initialState(ChatState.Disconnected)

        transitions<ChatState.Disconnected> {
            on<UserStateEvent.UserConnected> {
                ChatState.Connected(it.user)
            }
            on<UserStateEvent.Disconnected> {
                ChatState.Guest.Empty
            }
        }

        transitions<ChatState.Connected> {
            on<UserStateEvent.UserUpdated> {
                ChatState.Connected(it.user)
            }
            on<UserStateEvent.Reset> {
                ChatState.Disconnected
            }
        }

        transitions<ChatState.Guest.Empty> {
            on<UserStateEvent.UserUpdated> {
                ChatState.Guest.WithUser(it.user)
            }

            on<UserStateEvent.Reset> {
                ChatState.Disconnected
            }
        }

        transitions<ChatState.Guest.WithUser> {
            on<UserStateEvent.UserUpdated> {
                ChatState.Guest.WithUser(it.user)
            }

            on<UserStateEvent.Reset> {
                ChatState.Disconnected
            }
        }
    }

    val state: ChatState
        get() = store.currentState()

    /**
     * Logout and disconnect both dispatch Reset, so from Disconnected either one is logged and
     * ignored.
     */
    fun logout() = store.dispatch(UserStateEvent.Reset)

    fun disconnect() = store.dispatch(UserStateEvent.Reset)

    /**
     * From Disconnected this update has no transition, so reconnect only takes effect in a
     * connected or guest state.
     */
    fun reconnect(user: User) = store.dispatch(UserStateEvent.UserUpdated(user))

    fun connect(user: User) = store.dispatch(UserStateEvent.UserConnected(user))

}
