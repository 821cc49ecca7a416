package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

/**
 * Equality and copy cover type, createdAt and me; only me comes from a supertype (CurrentUserProvider).
 */
public data class NotificationChannelMutesUpdatedEvent(
    val type: String,
    val createdAt: Date,
    override val me: User,
) : ChatEvent(), CurrentUserProvider
