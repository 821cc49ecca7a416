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
) : ib0(), o46 {
    /**
     * Answers a() with channelId, not cid.
     */
    override fun a() = channelId
}
