/*
 * A chat event reporting a user's presence change, with its type, time and user.
 */
package unnamed

import io.getstream.chat.android.client.models.User

import java.util.Date

public data class UserPresenceChangedEvent(
    val type: String,
    val createdAt: Date,
    override val user: User
) : ChatEvent(), UserEvent
