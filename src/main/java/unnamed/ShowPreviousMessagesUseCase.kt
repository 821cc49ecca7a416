/*
 * Builds a ConversationsState for one page: if the datastore disallows previous messages it
 * returns Cleared without fetching. Otherwise a first page maps to Empty or Conversations, and
 * later pages map to MoreConversations, even when empty.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

/**
 * Loads previous conversations as a [ConversationsState].
 */
class ShowPreviousMessagesUseCase(private val dataStore: BeaconDatastore, private val getConversationsUseCase: GetConversationsUseCase) {

    private fun List<ConversationPreviewApi>.toUiState(hasMorePages: Boolean): ConversationsState {
        return if (isEmpty()) {
            ConversationsState.Empty
        } else {
            ConversationsState.Conversations(this, hasMorePages)
        }
    }

    suspend fun invoke(page: Int = 1): ConversationsState {
        return if (!dataStore.canShowPreviousMessages()) ConversationsState.Cleared else {
            val result = getConversationsUseCase.invoke(page)
            // First-page status comes from the result, not from the page argument.
            if(result.isFirstPage) {
                result.conversations.toUiState(result.hasMorePages)
            }
            else ConversationsState.MoreConversations(result.conversations, result.hasMorePages)
        }
    }
}
