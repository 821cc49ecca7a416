package unnamed

import com.melvinia.beacon.internal.core.model.BeaconScreenSelector

/**
 * Where a beacon opened on a chosen screen goes, once its config is loaded: search and articles
 * need the docs, the chat and the contact form messaging (the chat also its own switch); a screen
 * the beacon doesn't offer, or an article without an id, goes nowhere.
 */
class NavigateUseCase(private val getConfig: GetConfigUseCase, private val datastore: BeaconDatastore) {

    sealed class NavigateResult {
        object Search : NavigateResult()
        object Chat : NavigateResult()
        object Contact : NavigateResult()
        data class Article(val articleId: String) : NavigateResult()
        data class Failure(val exception: Exception) : NavigateResult()
        object Empty : NavigateResult()
    }

    suspend fun navigate(selector: BeaconScreenSelector, screenId: String): NavigateResult {
        val result = getConfig()
        if (result is GetConfigUseCase.ConfigResult.Error) return NavigateResult.Failure(result.exception)
        return when {
            selector == BeaconScreenSelector.SEARCH && datastore.isDocsEnabled -> NavigateResult.Search
            selector == BeaconScreenSelector.ARTICLE && datastore.isDocsEnabled && screenId.isNotBlank() -> NavigateResult.Article(screenId)
            selector == BeaconScreenSelector.CHAT && datastore.isChatEnabled() -> NavigateResult.Chat
            selector == BeaconScreenSelector.CONTACT && datastore.isMessagingEnabled -> NavigateResult.Contact
            else -> NavigateResult.Empty
        }
    }
}
