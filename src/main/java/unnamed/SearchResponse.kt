package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Item

/**
 * The items found by a search.
 */
class SearchResponse(@SerializedName("items") val items: List<Item> = emptyList()) : BaseRequest()
