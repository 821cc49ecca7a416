/*
 * Picks article suggestions for the caller. Valid suggestions stored in the datastore take
 * priority, capped at five. The repository's own suggestions are used only when no valid stored
 * suggestion remains. Stored suggestions are then resolved one by one: an id means a details
 * fetch, and a url is converted directly.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ArticleApi
import com.melvinia.beacon.internal.core.model.BeaconArticlesSuggestionConverter
import com.melvinia.beacon.model.SuggestedArticle

internal class ArticleSuggestionsUseCase(
    private val datastore: BeaconDatastore,
    private val repository: ArticleRepository,
    private val suggestionConverter: BeaconArticlesSuggestionConverter
) {
    suspend fun getArticleSuggestions(): List<ArticleApi> {
        return datastore.getSuggestedArticles()
            .filterValidArticles()
            .let { overrideArticles ->
                if (overrideArticles.isEmpty()) repository.fetchArticleSuggestions()
                else overrideArticles.getOverrideSuggestionArticles()
            }
    }

    /**
     * Id-based entries fetch their details in sequence, one suspend call per article. Other
     * subtypes, and null results, are dropped by mapNotNull.
     */
    private suspend fun List<SuggestedArticle>.getOverrideSuggestionArticles(): List<ArticleApi> {
        return mapNotNull { suggestedArticle ->
            when (suggestedArticle) {
                is SuggestedArticle.SuggestedArticleWithId -> {
                    val fetchedArticle = repository.fetchArticleDetails(suggestedArticle.id)
                    suggestionConverter.map(fetchedArticle)
                }
                is SuggestedArticle.SuggestedArticleWithUrl -> suggestionConverter.map(suggestedArticle)
                else -> null
            }
        }
    }

    private fun List<SuggestedArticle>.filterValidArticles(): List<SuggestedArticle> {
        return filter { it.isValid() }
            .let {
                // For example, 7 valid entries give subList(0, 5), which keeps indices 0 to 4 as a
                // view of the filtered list.
                if (it.count() > 5) {
                    ht5.a.q("You cannot suggest more than 5 articles. Leaving the first 5 on the list.")
                    it.subList(0, 5)
                } else it
            }
    }
}
