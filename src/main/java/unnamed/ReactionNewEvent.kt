/*
 * Immutable record of a new reaction on a message. It carries the chat library's user, message and
 * reaction models and is exposed as a chat, channel and message event.
 */
package unnamed

import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.Reaction
import io.getstream.chat.android.client.models.User

import java.util.Date

data class ReactionNewEvent(
    val type: String,
    val createdAt: Date,
    override val user: User,
    val cid: String,
    val channelType: String,
    override val channelId: String,
    override val message: Message,
    val reaction: Reaction
) : ChatEvent(), ChannelEvent, MessageEvent
