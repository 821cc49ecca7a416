// Stand-in for the Stream Chat client's events that the chat server sends (the client is not
// served). Each is labelled with the id of its channel.
package unnamed

import io.getstream.chat.android.client.events.UserEvent
import io.getstream.chat.android.client.models.Message
import io.getstream.chat.android.client.models.User

/** A message posted to the channel [cid] ("type:id"). */
class NewMessageEvent(override val message: Message, override val cid: String) :
    BaseLabel(), io.getstream.chat.android.client.events.NewMessageEvent {
    override val label get() = cid.substringAfter(':')
}

/** [user] started typing in the channel [cid]. */
class TypingStartEvent(override val user: User, val cid: String) : BaseLabel(), UserEvent {
    override val label get() = cid.substringAfter(':')
}

/** [user] stopped typing in the channel [cid]. */
class TypingStopEvent(override val user: User, val cid: String) : BaseLabel(), UserEvent {
    override val label get() = cid.substringAfter(':')
}

/** The Stream events of a user (the stand-in's interface under the name the client's internals use). */
typealias UserEvent = io.getstream.chat.android.client.events.UserEvent

/** An event of the channel [cid] ("[channelType]:[channelId]"), of [type], made at [createdAt]. */
abstract class CidEvent : ChatEvent() {
    abstract val type: String
    abstract val createdAt: java.util.Date
    abstract val cid: String
    abstract val channelType: String
    abstract val channelId: String
}

/** An event of [user] in the channel [channelId]. */
interface ChannelEvent {
    val channelId: String
    val user: User
}

/** An event about [message]. */
interface MessageEvent {
    val message: Message
}
