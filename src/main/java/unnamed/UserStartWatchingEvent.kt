/*
 * Event data for a user who starts watching a channel, with the channel given by cid, type and id;
 * watcherCount defaults to zero.
 */
package unnamed

import io.getstream.chat.android.client.models.User
import java.util.Date

data class UserStartWatchingEvent(
    override val type: String,
    override val createdAt: Date,
    override val cid: String,
    val watcherCount: Int = 0,
    override val channelType: String,
    override val channelId: String,
    override val user: User
) : CidEvent(), UserEvent
