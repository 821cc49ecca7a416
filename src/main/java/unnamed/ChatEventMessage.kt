/*
 * Wraps one chat event as a serializable value and defines when two events count as equivalent.
 */
package unnamed

import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType
import java.io.Serializable

/**
 * A chat event with its id, type, status and [AuthorUi].
 */
open class ChatEventMessage(
    val messageId: String,
    val type: ChatEventType,
    val status: ChatEventStatus,
    val author: AuthorUi,
    val isPinned: Boolean = false,
    val isHidden: Boolean = false,
    val isMine: Boolean = false
) : Serializable {

    /**
     * Derived from type on every read, so it takes no storage of its own.
     */
    val isTyping: Boolean
        get() = type == ChatEventType.isTypingMessage

    /**
     * Ignores type, isPinned and isHidden, so events that differ only in those still match.
     */
    open fun isEquivalentTo(otherMessage: ChatEventMessage) =
        messageId == otherMessage.messageId &&
            status == otherMessage.status &&
            author.id == otherMessage.author.id &&
            isMine == otherMessage.isMine
}
