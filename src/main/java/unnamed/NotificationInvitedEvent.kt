/*
 * An immutable chat event for an invitation. It carries the channel identifiers, a user and a
 * member, and fills in ChannelEvent's channelId and user.
 */
package unnamed

import io.getstream.chat.android.client.models.Member
import io.getstream.chat.android.client.models.User
import java.util.Date

data class NotificationInvitedEvent(
    val type: String,
    val createdAt: Date,
    val cid: String,
    val channelType: String,
    override val channelId: String,
    override val user: User,
    val member: Member,
) : ChatEvent(), ChannelEvent
