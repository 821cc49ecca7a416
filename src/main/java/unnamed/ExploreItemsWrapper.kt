package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.ExploreItem

/**
 * The explore feed's answer: its sections.
 */
class ExploreItemsWrapper(
    @SerializedName("items")
    val items: List<ExploreItem> = emptyList()
) : BaseRequest()
