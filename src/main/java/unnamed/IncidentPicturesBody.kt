/*
 * The request body for incident pictures, which Gson serializes under the key picture_ids; an
 * empty list is sent when no pictures are given.
 */
package unnamed

import com.syvolix.client.domain.model.IncidentPicture
import com.google.gson.annotations.SerializedName

class IncidentPicturesBody(
    @SerializedName("picture_ids")
    val pictureIds: List<IncidentPicture> = emptyList()
) : BaseRequest()
