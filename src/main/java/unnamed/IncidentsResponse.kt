/*
 * Response model where Gson reads the JSON field incidents into productIncidents.
 */
package unnamed

import com.syvolix.client.domain.model.ProductIncident
import com.google.gson.annotations.SerializedName

class IncidentsResponse(
    @SerializedName("incidents") val productIncidents: List<ProductIncident> = listOf()
) : BaseRequest()
