/*
 * Holds a read event in a chat channel, giving its user to UserEvent and a label to BaseLabel.
 */
package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

data class MessageReadEvent(
    val type: String,
    val createdAt: Date,
    override val user: User,
    val cid: String,
    val channelType: String,
    val channelId: String,
) : BaseLabel(), UserEvent {
    /**
     * The label is channelId, not cid.
     */
    override val label get() = channelId
}
