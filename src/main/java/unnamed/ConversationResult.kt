/*
 * Outcome of loading a conversation: either the conversation plus whether replies are allowed, or
 * the thrown error.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.ConversationApi

internal sealed class ConversationResult {
    data class Success(
        val conversation: ConversationApi,
        val isReplyEnabled: Boolean
    ) : ConversationResult()

    data class Error(val throwable: Throwable) : ConversationResult()
}
