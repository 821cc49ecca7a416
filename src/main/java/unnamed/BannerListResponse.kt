/*
 * Wraps the banner list that Gson reads from the "banners" JSON key; constructing it with no
 * arguments gives an empty list.
 */
package unnamed

import com.syvolix.client.domain.model.Banner
import com.google.gson.annotations.SerializedName

class BannerListResponse(
    @SerializedName("banners")
    val banners: List<Banner> = emptyList()
) : BaseRequest()
