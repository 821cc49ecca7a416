/*
 * A sealed set of navigation targets that a reducer can emit as effects; only the article target
 * carries data, and its toString prints the article id.
 */
package unnamed

sealed class ArticleDestinationBase : ReducerEffect {
    data class ArticleDestination(val articleId: String) : ArticleDestinationBase() {
        override fun toString(): String = "Article(articleId=$articleId)"
    }
    object SearchDestination : ArticleDestinationBase()
    object ContactDestination : ArticleDestinationBase()
    object ChatDestination : ArticleDestinationBase()
}
