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
