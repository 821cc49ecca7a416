package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.SuggestedArticle

/**
 * Turns every kind of suggestion into the [ArticleApi] the lists show; a link keeps its url and
 * shows its text.
 */
class BeaconArticlesSuggestionConverter {
    fun map(item: ArticleSuggestionItemApi): ArticleApi = with(item.suggestion) {
        ArticleApi(id = id ?: url, name = name ?: text.orEmpty(), url = url)
    }

    fun map(details: ArticleDetailsApi): ArticleApi = ArticleApi(details.id, details.name, null, details.url)

    fun map(link: SuggestedArticle.SuggestedArticleWithUrl): ArticleApi = ArticleApi(link.url, link.title, null, link.url)
}
