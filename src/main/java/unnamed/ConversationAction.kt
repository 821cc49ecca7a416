/*
 * Closed set of reducer actions for a conversation screen. Each case carries only the data its
 * handling needs: a conversation or thread id, a page to load, a clicked url with its article map,
 * or an attachment to download.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.BeaconAttachment

sealed class ConversationAction: ReducerAction {
    object EmptyAction : ConversationAction()
    data class GetMoreConversationThreads(
        val conversationId: String,
        val page: Int
    ) : ConversationAction()
    data class LinkClicked(
        val url: String,
        val linkedArticleUrls: Map<String, String>
    ) : ConversationAction()
    data class GetConversation(val conversationId: String) : ConversationAction()
    data class DownloadThreadAttachment(
        val conversationId: String,
        val attachment: BeaconAttachment
    ) : ConversationAction()
    data class ThreadRead(val threadId: String) : ConversationAction()
}
