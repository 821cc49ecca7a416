/*
 * Use cases behind the help-desk home and article screens, each a thin step over the beacon API
 * client or datastore. Home setup reads the docs and messaging flags to pick an AskState. The
 * detail and rating calls turn any exception into a Failure outcome, so callers branch on a result
 * instead of catching. Clicked links are sorted into article, external or unhandled, and external
 * ones go to the device's browser.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.melvinia.beacon.internal.core.model.ArticleDetailsApi
import com.melvinia.beacon.internal.domain.model.ArticleFeedbackBodyApi
import com.melvinia.beacon.model.FocusMode
import retrofit2.HttpException

/**
 * Builds the home screen's layout from the beacon config: docs and messaging give both tabs,
 * docs alone the answers, messaging alone the ask part.
 */
internal class HomeInitUseCase(
    private val datastore: BeaconDatastore,
    private val articleSuggestionsUseCase: ArticleSuggestionsUseCase
) {
    /**
     * An explicit homeTab wins; otherwise askTabSelectedOverride picks ASK, and without it the tab
     * is ANSWERS. Messaging counts only when it is both enabled and allowed, so docs on with
     * messaging enabled but not allowed gives AnswersOnly. Any case without docs falls to AskOnly.
     */
    suspend operator fun invoke(signature: String, homeTab: HomeTab? = null, askTabSelectedOverride: Boolean = false): AskState {
        val docs = datastore.isDocsEnabled
        val messaging = datastore.isMessagingEnabled && datastore.isMessagingAllowed
        // Suggestions are fetched only with docs on; otherwise no call is made and the list stays
        // empty.
        val suggestions = if (docs) articleSuggestionsUseCase.getArticleSuggestions().map { it.toArticleUI() } else emptyList()
        val showPrevious = datastore.canShowPreviousMessages()
        return when {
            docs && messaging -> AskState.AskAnswers(
                currentTab = homeTab ?: if (askTabSelectedOverride) HomeTab.ASK else HomeTab.ANSWERS,
                suggestions = suggestions, agents = datastore.agents, showPreviousMessages = showPrevious,
                chatAgentsAvailable = false, focusMode = FocusMode.NEUTRAL, signature = signature
            )
            docs -> AskState.AnswersOnly(suggestions, signature)
            else -> AskState.AskOnly(showPrevious, false, datastore.isChatEnabled(), datastore.agents, signature)
        }
    }
}

/**
 * One page of docs search results; an empty first page is NoResults.
 */
class SearchArticlesUseCase(private val apiClient: BeaconApiClient) {
    /**
     * Only page 1 can yield NoResults: an empty page 2 for "tea" still gives Results("tea", empty
     * list, 2, hasMore), with hasMore taken from the response's paging.
     */
    suspend fun search(query: String, page: Int = 1): SearchState {
        val response = apiClient.searchForArticles(query, page)
        return if (response.items.isEmpty() && page == 1) SearchState.NoResults(query)
        else SearchState.Results(query, response.items.map { it.toArticleUI() }, page, response.paging.hasMore)
    }
}

class GetArticleDetailsUseCase(private val apiClient: BeaconApiClient) {
    sealed class Outcome {
        data class Success(val details: ArticleDetailsApi) : Outcome()
        object NotFound : Outcome()
        object Failure : Outcome()
    }

    /**
     * A 404 is NotFound; any other failure is Failure.
     */
    suspend fun execute(articleId: String): Outcome = try {
        Outcome.Success(apiClient.getArticleById(articleId))
    } catch (e: HttpException) {
        // HttpException is listed before Exception because the broader clause would also match it
        // and lose the status code; a 500, for example, still ends as Failure.
        if (e.code() == 404) Outcome.NotFound else Outcome.Failure
    } catch (e: Exception) {
        Outcome.Failure
    }
}

class RateArticleUseCase(private val apiClient: BeaconApiClient) {
    sealed class Params(val articleId: String) {
        class Helpful(articleId: String) : Params(articleId)
        class NotHelpful(articleId: String) : Params(articleId)
    }

    sealed class Outcome {
        object Success : Outcome()
        object Failure : Outcome()
    }

    suspend fun execute(params: Params): Outcome = try {
        // The body's helpful flag comes from the Params subtype, true for Helpful and false for
        // NotHelpful; any exception from the call becomes Failure.
        apiClient.articleFeedback(params.articleId, ArticleFeedbackBodyApi(helpful = params is Params.Helpful))
        Outcome.Success
    } catch (e: Exception) {
        Outcome.Failure
    }
}

/**
 * Sorts a clicked link: a known article url opens that article, a web address opens outside,
 * anything else is unhandled.
 */
class OpenLinkUseCase {
    sealed class Outcome {
        data class Article(val articleId: String) : Outcome()
        data class External(val url: String) : Outcome()
        object Unhandled : Outcome()
    }

    fun execute(url: String, linkedArticleUrls: Map<String, String>): Outcome {
        // The article map is checked before the scheme test, so a linked article url starting with
        // https opens in the app rather than the browser; a mailto: link is External and a tel:
        // link Unhandled.
        linkedArticleUrls[url]?.let { return Outcome.Article(it) }
        return if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("mailto:")) Outcome.External(url)
        else Outcome.Unhandled
    }

    operator fun invoke(url: String, linkedArticleUrls: Map<String, String>) = execute(url, linkedArticleUrls)
}

/**
 * Opens web addresses in the device's browser.
 */
class ExternalLinkHandler(private val context: Context) {
    fun open(url: String) {
        runCatching {
            // NEW_TASK lets the view start from a context that may not be an Activity; a failure
            // such as no matching app is logged as a warning and does not reach the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }.onFailure { Timber.w(it, "No app to open $url") }
    }

    fun openExternal(url: String) = open(url)
    fun openLink(url: String) = open(url)
}

/**
 * Articles loaded in this session; a Success that was shown once is invalidated, so opening it
 * again loads it afresh.
 */
internal class ArticleMemoryCache {
    /**
     * Keyed by articleId; putting an id again replaces its state, but the LinkedHashMap keeps the
     * id at its first insertion position.
     */
    private val items = LinkedHashMap<String, ArticleFeedbackState>()

    fun put(item: ArticleFeedbackState) {
        items[item.articleId] = item
    }

    fun getItem(articleId: String): ArticleFeedbackState? = items[articleId]
    /**
     * Null both when the id is absent and when its stored state is not a Success.
     */
    fun getDetails(articleId: String): ArticleFeedbackState.Success? = items[articleId] as? ArticleFeedbackState.Success
    fun contains(articleId: String): Boolean = items.containsKey(articleId)
    fun remove(articleId: String) {
        items.remove(articleId)
    }
    /**
     * Invalidating is plain removal, so the next getItem for that id returns null.
     */
    fun invalidate(articleId: String) = remove(articleId)
}

enum class ContactType { ANSWER, ASK }

sealed class ArticleAction : ReducerAction {
    data class LoadArticle(val articleId: String) : ArticleAction()
    data class OpenLink(val url: String, val params: Map<String, String>) : ArticleAction()
    object DismissFailed : ArticleAction()
    object ReloadArticle : ArticleAction()
    data class RateHelpful(val articleId: String) : ArticleAction()
    data class RateNotHelpful(val articleId: String) : ArticleAction()
    object ContactAnswer : ArticleAction()
    object ContactAsk : ArticleAction()
}

sealed class ArticleViewEvent : ReducerEffect {
    object Dismiss : ArticleViewEvent()
    object OpenFallback : ArticleViewEvent()
    data class ContactScreen(val contactType: ContactType) : ArticleViewEvent()
}

/**
 * The opened articles, newest last.
 */
internal data class ArticleViewState(
    val isLoading: Boolean = false,
    val items: List<ArticleFeedbackState> = emptyList()
) : ViewState
