/*
 * Shapes what the home screen shows and sends. Agents become AgentUi values through
 * ParticipantMapper, and article search moves through SearchState values. HomeViewState pairs the
 * ask panel with a search state, a focus mode and the selected tab. UiAction values are the
 * screen's requests to its reducer, and the exception types mark a replaced job or an unusable
 * config. toArticleUI turns an API article into a link or a document.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.domain.model.ArticleDocUI
import com.melvinia.beacon.internal.domain.model.ArticleLinkUI
import com.melvinia.beacon.internal.domain.model.ArticleUI
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.FocusMode
import java.io.Serializable

/**
 * An agent as the screens show them: name, initials and avatar address.
 */
data class AgentUi(val name: String, val initials: String, val image: String?) : Serializable

data class AgentListUi(val agents: List<AgentUi>) : Serializable

/**
 * Maps each agent through ParticipantMapper.map, keeping list order, so an empty list gives an
 * AgentListUi with no agents.
 */
fun List<BeaconAgent>.toAgentListUi() = AgentListUi(map { ParticipantMapper.map(it) })

object ParticipantMapper {
    fun map(agent: BeaconAgent): AgentUi = AgentUi(agent.name, agent.initials, agent.image)
    fun map(agents: List<BeaconAgent>): AgentListUi = agents.toAgentListUi()
}

/**
 * The article search of the home screen.
 */
sealed class SearchState {
    object Idle : SearchState()
    object Done : SearchState()
    object Cleared : SearchState()
    object Refreshing : SearchState()
    /**
     * Unlike the four objects above, the loading, error, no-results and results states keep the
     * query they belong to.
     */
    data class Loading(val query: String) : SearchState()
    data class Error(val query: String) : SearchState()
    data class NoResults(val query: String) : SearchState()
    data class Results(val query: String, val articles: List<ArticleUI>, val page: Int, val hasMore: Boolean) : SearchState()
}

sealed class HomeViewState : ViewState {
    object Hidden : HomeViewState()
    object Unavailable : HomeViewState()

    data class Ask(
        val showPreviousMessages: Boolean,
        val chatAgentsAvailable: Boolean,
        val agents: AgentListUi
    ) : HomeViewState()

    sealed class Search : HomeViewState() {
        data class Suggestions(val suggestions: List<ArticleUI>) : Search()
        data class Query(val searchState: SearchState) : Search()
    }

    /**
     * The two variants differ only in the Search state they hold: a Suggestions list or a Query
     * wrapping a SearchState.
     */
    sealed class AskWithSearch : HomeViewState() {
        data class WithSuggestions(
            val ask: Ask,
            val searchState: Search.Suggestions,
            val focusMode: FocusMode,
            val currentTab: HomeTab
        ) : AskWithSearch()

        data class WithQuery(
            val ask: Ask,
            val searchState: Search.Query,
            val focusMode: FocusMode,
            val currentTab: HomeTab
        ) : AskWithSearch()
    }
}

/**
 * What the home screen asks of its reducer.
 */
sealed class UiAction : ReducerAction {
    data class GetBeacon(val signature: String, val askTabSelectedOverride: Boolean = false) : UiAction()
    data class OpenToSearch(val signature: String, val searchTerm: String) : UiAction()
    data class OpenArticleLink(val url: String) : UiAction()
    data class OpenArticle(val url: String) : UiAction()
    data class ArticlesClosed(val destinationHomeTab: HomeTab?) : UiAction()
    /**
     * page defaults to 1, so a DoSearch built without a page asks for the first one.
     */
    data class DoSearch(val query: String, val page: Int = 1) : UiAction()
    data class TabChange(val homeTab: HomeTab) : UiAction()
    object Reset : UiAction()
    object Stop : UiAction()
}

/**
 * A job replaced by a newer one.
 */
class CancelledException : java.util.concurrent.CancellationException("replaced by a newer request")

/**
 * The beacon id names no usable beacon.
 */
class ConfigException(message: String) : Exception(message)

class ConfigNotCachedException : Exception("No valid beacon config")

enum class ConfigSource { DEFAULT, CACHE, REMOTE_ONLY }

/**
 * An article whose id equals its url becomes a link with no preview; any other article becomes a
 * document carrying its preview.
 */
fun ArticleApi.toArticleUI(): ArticleUI =
    if (id == url) ArticleLinkUI(id, name, url) else ArticleDocUI(id, name, preview, url)
