package unnamed

import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

/**
 * The previous-messages list: none to show (Cleared), none yet (Empty), a first page or a later one.
 */
sealed class ConversationsState : ViewState {
    object Cleared : ConversationsState()
    object Empty : ConversationsState()
    data class Conversations(val conversations: List<ConversationPreviewApi>, val hasMorePages: Boolean) : ConversationsState()
    data class MoreConversations(val conversations: List<ConversationPreviewApi>, val hasMorePages: Boolean) : ConversationsState()
}
