/*
 * Holds a reaction with its message, user, channel ids and creation time as an immutable event
 * that is both a ChannelEvent and a MessageEvent.
 */
package unnamed

import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User
import java.util.Date

public data class ReactionDeletedEvent(
    val type: String,
    val createdAt: Date,
    override val user: User,
    val cid: String,
    val channelType: String,
    override val channelId: String,
    override val message: Message,
    val reaction: Reaction,
) : BaseLabel(), ChannelEvent, MessageEvent {
    /**
     * The label is channelId alone, so events from the same channel share a label whatever their
     * channel type.
     */
    override val label get() = channelId
}
