/*
 * Holds a channel user-ban event with the channel ids, the user, the creation time and an optional
 * expiration. Value equality is written by hand over all seven constructor properties.
 */
package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

class ChannelUserBannedEvent(
    val type: String,
    val createdAt: Date,
    val cid: String,
    val channelType: String,
    override val channelId: String,
    override val user: User,
    val expiration: Date?
) : BaseLabel(), ChannelEvent {
    /**
     * The label is the channel id, so events from one channel share a label.
     */
    override val label get() = channelId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelUserBannedEvent) return false

        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (cid != other.cid) return false
        if (channelType != other.channelType) return false
        if (channelId != other.channelId) return false
        if (user != other.user) return false
        if (expiration != other.expiration) return false

        return true
    }

    /**
     * Combines the same seven fields as equals, using the usual 31 multiplier, so equal events
     * hash equally; a null expiration contributes 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + channelType.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (expiration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ChannelUserBannedEvent(type=$type, createdAt=$createdAt, cid=$cid, channelType=$channelType, channelId=$channelId, user=$user, expiration=$expiration)"
    }
}
