package unnamed

import io.getstream.chat.android.client.models.User

import java.util.Date

/**
 * Data class, so equality and copy cover type, createdAt and user.
 */
public data class UserPresenceChangedEvent(
    override val type: String,
    override val createdAt: Date,
    override val user: User
) : ChatEvent(), ChannelEvent
