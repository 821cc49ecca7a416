package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

/**
 * Equality and copy cover type, createdAt and me, all declared by the supertypes.
 */
public data class NotificationChannelMutesUpdatedEvent(
    override val type: String,
    override val createdAt: Date,
    override val me: User,
) : Event(), CurrentUserProvider
