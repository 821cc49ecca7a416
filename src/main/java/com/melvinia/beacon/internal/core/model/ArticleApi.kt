package com.melvinia.beacon.internal.core.model

/**
 * An article in a list: a suggestion or a search result.
 */
data class ArticleApi(
    val id: String = "",
    val name: String = "",
    val preview: String? = null,
    val url: String = ""
)

data class PagingApi(val page: Int = 1, val pages: Int = 1, val pageSize: Int = 0, val count: Int = 0) {
    val hasMore: Boolean
        get() = page < pages
}

data class ArticleSearchResponseApi(val items: List<ArticleApi> = emptyList(), val paging: PagingApi = PagingApi())

data class RelatedArticleApi(val id: String = "", val name: String = "", val url: String = "")

/**
 * A whole article; text is its HTML.
 */
data class ArticleDetailsApi(
    val id: String = "",
    val name: String = "",
    val text: String = "",
    val url: String = "",
    val related: List<RelatedArticleApi> = emptyList(),
    val deviceHasLeftFeedback: Boolean? = null
) {
    /**
     * Related articles by url, so a link to one of them opens it in the SDK.
     */
    val allLinkedArticleUrls: Map<String, String>
        get() = related.associate { it.url to it.id }
}

/**
 * One suggestion: an article, or a link with url and text.
 */
data class ArticleSuggestionApi(
    val id: String? = null,
    val name: String? = null,
    val url: String = "",
    val text: String? = null
)

data class ArticleSuggestionItemApi(val type: String = "", val suggestion: ArticleSuggestionApi = ArticleSuggestionApi())

data class ArticleSuggestionsResponseApi(val items: List<ArticleSuggestionItemApi> = emptyList())

/**
 * A value typed into a custom field of the contact form.
 */
data class CustomFieldValue(val id: Int, val value: String)
