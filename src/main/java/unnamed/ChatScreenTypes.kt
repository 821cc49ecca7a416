package unnamed

import android.net.Uri
import com.melvinia.beacon.internal.data.local.db.ChatEventDao
import com.melvinia.beacon.internal.data.remote.chat.ChatEventStatus
import com.melvinia.beacon.internal.data.remote.chat.ChatEventType

/**
 * Where the live chat stands on screen; each state update names the step that changed it.
 */
enum class ChatPhase {
    INITIAL, AGENTS_LOADED, CHAT_CREATION_UPDATE, MISSING_EMAIL, ON_REMOTE, AWAITING_AGENT, AGENT_ASSIGNED,
    AGENT_LEFT, MESSAGE, RATE_CHAT, ENDED
}

/**
 * One-shot events of the chat screen.
 */
sealed class ChatViewEvent {
    object ShowCreatingChat : ChatViewEvent()
    object NoAgentsAvailable : ChatViewEvent()
    object EndChatRequested : ChatViewEvent()
    object ChatEnded : ChatViewEvent()
    object ChatEndedByRating : ChatViewEvent()
    object OpenAttachmentPicker : ChatViewEvent()
    object AttachmentLimitReached : ChatViewEvent()
    object AttachmentUploading : ChatViewEvent()
    object AttachmentFinished : ChatViewEvent()
    data class AttachmentError(val error: Throwable) : ChatViewEvent()
    object OpenAttachmentFailed : ChatViewEvent()
    data class OpenAttachment(val uri: Uri) : ChatViewEvent()
}

/**
 * A link found in a message, shown as a preview card.
 */
class LinkPreviewEvent(
    id: String,
    status: ChatEventStatus,
    author: AuthorUi,
    val url: String,
    type: String,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val mime: String,
    val html: String
) : ChatEventMessage(id, ChatEventType.unfurledMedia, status, author)

/**
 * The stored events as the chat's list items, each grouped with its neighbours.
 */
fun toChatMessages(events: List<ChatEventDao.EventFull>, mapper: ChatMapper): List<ChatEventMessage> =
    events.flatMapIndexed { i, event -> mapper.toEvents(events.getOrNull(i - 1), events.getOrNull(i + 1), event) }
