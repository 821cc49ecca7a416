/*
 * Fetches a page of conversation previews, keeps those that have threads, and adds the hasMore
 * flag and whether page equals 1.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi

class GetConversationsUseCase(
    private val repository: ConversationsRepository
) {

    suspend operator fun invoke(page: Int): ConversationsPage {
        // Repository errors are not caught here, so they reach the caller.
        val response = repository.getConversations(page)
        val filteredList: List<ConversationPreviewApi> = filterWithThreads(response.items)
        return ConversationsPage(filteredList, response.paging.hasMore, page == 1)
    }

    fun filterWithThreads(list: List<ConversationPreviewApi>): List<ConversationPreviewApi> {
        return list.filter {
            // threadCount must be above 0, so previews with 0 threads are dropped.
            it.threadCount > THREADS_WITHOUT_RESPONSE_THRESHOLD
        }
    }

    companion object {
        private const val THREADS_WITHOUT_RESPONSE_THRESHOLD = 0
    }
}
