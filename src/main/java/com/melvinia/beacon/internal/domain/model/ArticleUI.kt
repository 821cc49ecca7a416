package com.melvinia.beacon.internal.domain.model

/**
 * An entry of an article list: a docs article ([ArticleDocUI]) or an outside link ([ArticleLinkUI]).
 */
sealed class ArticleUI {
    abstract val id: String
    abstract val title: String
    abstract val url: String
}

data class ArticleDocUI(
    override val id: String,
    override val title: String,
    val preview: String?,
    override val url: String
) : ArticleUI()

data class ArticleLinkUI(override val id: String, override val title: String, override val url: String) : ArticleUI()
