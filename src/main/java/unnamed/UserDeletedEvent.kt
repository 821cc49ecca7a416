/*
 * An immutable chat event that carries a type string, a creation Date and the User it concerns.
 */
package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

public data class UserDeletedEvent(
    public val type: String,

    public val createdAt: Date,

    override val user: User,
) : ChatEvent(), UserEvent
