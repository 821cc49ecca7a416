/*
 * Loads one page of a conversation's threads. It returns Success with the paging hasMore flag, or
 * Failure holding any Exception the repository throws.
 */
package unnamed

class GetConversationThreadsUseCase(
    private val repository: ConversationsRepository
) {
    suspend operator fun invoke(
        conversationId: String,
        page: Int
    ): ConversationThreadsResult {
        return try {
            repository.getConversationThreads(conversationId, page).let {
                ConversationThreadsResult.Success(it, it.paging.hasMore)
            }
        } catch (e: Exception) {
            ConversationThreadsResult.Failure(e)
        }
    }
}
