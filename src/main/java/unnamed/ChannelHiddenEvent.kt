package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

/**
 * A hidden channel event made by a user.
 *
 * @property type the type of event
 * @property createdAt the creation date
 * @property cid the full channel id
 * @property channelType the type of the channel
 * @property channelId the id of the channel
 * @property user the user object for the event
 * @property clearHistory If the history needs to be cleared on hide
 */
public data class ChannelHiddenEvent(
    override val type: String,
    override val createdAt: Date,
    override val cid: String,
    override val channelType: String,
    override val channelId: String,
    override val user: User,
    val clearHistory: Boolean,
) : CidEvent(), UserEvent
