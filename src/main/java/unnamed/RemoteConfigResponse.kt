/*
 * Reads the promotions_styles field, which defaults to an empty list in the constructor, and maps
 * it to a RemoteConfig.
 */
package unnamed

import com.syvolix.client.domain.model.PromotionStyle
import com.syvolix.client.domain.model.RemoteConfig
import com.google.gson.annotations.SerializedName

class RemoteConfigResponse(
    @SerializedName("promotions_styles")
    val promotionStyles: List<PromotionStyle> = listOf()
) : BaseRequest() {

    fun toRemoteConfig() = RemoteConfig(promotionStyles)
}
