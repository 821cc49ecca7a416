package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.internal.domain.model.ConversationPreviewApi
import com.melvinia.beacon.internal.domain.model.ConversationThreadsApi

/**
 * The beacon's config and agents: fetched from the help desk and kept in the datastore.
 */
class BeaconRepository(private val apiClient: BeaconApiClient, private val datastore: BeaconDatastore) {

    /**
     * CACHE reads the stored config; the other sources fetch it and store it, DEFAULT falling back
     * to the stored one when the fetch fails and one is stored.
     */
    suspend fun fetchConfig(source: ConfigSource = ConfigSource.DEFAULT): BeaconConfigApi = when (source) {
        ConfigSource.CACHE -> datastore.config
        ConfigSource.REMOTE_ONLY -> apiClient.getBeaconConfig().also { datastore.setConfig(it) }
        ConfigSource.DEFAULT -> try {
            fetchConfig(ConfigSource.REMOTE_ONLY)
        } catch (e: Exception) {
            datastore.config.takeIf { it.isValid() } ?: throw e
        }
    }

    suspend fun fetchAgents(): List<BeaconAgent> = apiClient.getAgents().also { datastore.agents = it }

    /**
     * The agents stored by the last fetch.
     */
    fun getMessages(): List<BeaconAgent> = datastore.agents
}

class ArticleRepository(private val apiClient: BeaconApiClient) {
    suspend fun fetchArticleSuggestions(): List<ArticleApi> = apiClient.getSuggestions()

    suspend fun fetchArticleDetails(articleId: String): ArticleDetailsApi = apiClient.getArticleById(articleId)
}

class ConversationsRepository(private val apiClient: BeaconApiClient) {
    suspend fun getConversations(page: Int) = apiClient.getConversations(page)
    suspend fun getConversationThreads(conversationId: String, page: Int) = apiClient.getConversationThreads(conversationId, page)
}

/**
 * One page of previous conversations.
 */
data class ConversationsPage(val conversations: List<ConversationPreviewApi>, val hasMorePages: Boolean, val isFirstPage: Boolean)

sealed class ConversationThreadsResult {
    data class Success(val page: ConversationThreadsApi, val hasMorePages: Boolean) : ConversationThreadsResult()
    data class Failure(val error: Throwable) : ConversationThreadsResult()
}
