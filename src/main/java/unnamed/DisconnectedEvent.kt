package unnamed

import java.util.Date

/**
 * A disconnect event sent by the client.
 *
 * @property type the type of the event
 * @property createdAt the time of the event creation.
 * @property disconnectCause object containing details about the reason of disconnection
 */
public data class DisconnectedEvent(
    val type: String,
    val createdAt: Date,
    val disconnectCause: LoadState2 = LoadState2.Loading,
) : ChatEvent()
