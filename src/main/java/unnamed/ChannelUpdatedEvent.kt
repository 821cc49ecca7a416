/*
 * Event value that carries a channel update with its type, time, ids, optional message and the
 * channel, and uses channelId as its label. equals, hashCode and toString cover the same seven
 * properties, so events whose fields are all equal compare equal and share a hash code.
 */
package unnamed

import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Message
import java.util.Date

public class ChannelUpdatedEvent(
    public val type: String,
    public val createdAt: Date,
    public val cid: String,
    public val channelType: String,
    public val channelId: String,
    public val message: Message?,
    public val channel: Channel) : BaseLabel() {
    /**
     * The label is read from channelId each time it is accessed.
     */
    override val label get() = channelId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelUpdatedEvent) return false

        if (type != other.type) return false
        if (createdAt != other.createdAt) return false
        if (cid != other.cid) return false
        if (channelType != other.channelType) return false
        if (channelId != other.channelId) return false
        if (message != other.message) return false
        if (channel != other.channel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + channelType.hashCode()
        result = 31 * result + channelId.hashCode()
        // A null message adds 0 to the hash, which matches equals treating two null messages as
        // equal.
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelUpdatedEvent(type=$type, createdAt=$createdAt, cid=$cid, channelType=$channelType," +
                " channelId=$channelId, message=$message, channel=$channel)"
    }
}
