/*
 * Request body listing incidents, serialized by Gson under issue_tickets; empty by default.
 */
package unnamed

import com.syvolix.client.domain.model.Incident
import com.google.gson.annotations.SerializedName

class IncidentsRequest(
    @SerializedName("issue_tickets")
    val incidents: List<Incident> = emptyList()
) : BaseRequest()
