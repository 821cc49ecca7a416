/*
 * A Gson request body that sends the items as "products" with the last cart UUID, and converts to
 * the SuggestionsInfo model.
 */
package unnamed

import com.syvolix.client.domain.model.Item
import com.syvolix.client.domain.model.SuggestionsInfo
import com.google.gson.annotations.SerializedName

class SuggestionsRequest(
    @SerializedName("products") val items: List<Item> = listOf(),
    @SerializedName("last_cart_uuid") val lastCartUuid: String = ""
) : BaseRequest() {

    fun toSuggestionsInfo(): SuggestionsInfo = SuggestionsInfo(
        items, lastCartUuid
    )
}
