package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.RatingOption

/**
 * The badges a worker can be rated with.
 */
class RatingOptionsResponse(
    @SerializedName("rating_badges") val ratingOptions: List<RatingOption> = emptyList()
) : BaseRequest()
