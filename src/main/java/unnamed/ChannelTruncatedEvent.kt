package unnamed

import io.getstream.chat.android.client.models.Channel
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

import java.util.Date

/**
 * An event issued when a channel is truncated.
 */
public data class ChannelTruncatedEvent(
    override val type: String,
    override val createdAt: Date,
    override val cid: String,
    override val channelType: String,
    override val channelId: String,
    val user: User?,
    val message: Message?,
    val channel: Channel,
) : CidEvent()
