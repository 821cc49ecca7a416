/*
 * Gson maps the JSON field "suggestions" to searchSuggestions; the constructor default is an empty
 * list.
 */
package unnamed

import com.syvolix.client.domain.model.SearchSuggestion
import com.google.gson.annotations.SerializedName

class SearchSuggestionsResponse(
  @SerializedName("suggestions")
  val searchSuggestions: List<SearchSuggestion> = emptyList()
) : BaseRequest()
