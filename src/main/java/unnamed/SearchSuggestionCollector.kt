package unnamed

import com.syvolix.client.domain.model.SearchSuggestion

/**
 * Every submission sets the limit to 256 before the parent stores the list.
 */
object SearchSuggestionCollector : ListCache<SearchSuggestionCollector.SearchQuery, SearchSuggestion>() {
  override fun submitSuggestions(
    id: SearchQuery,
    type: List<SearchSuggestion>
  ) {
    setLimit(256)
    super.submitSuggestions(id, type)
  }

  /**
   * Model class of a search query.
   * @param text The search text
   */
  class SearchQuery(
    val text: String
  )
}
