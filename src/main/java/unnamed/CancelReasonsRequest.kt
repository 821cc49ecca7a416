/*
 * Gson-serialized API model that carries a list of cancel reasons, empty by default.
 */
package unnamed

import com.syvolix.client.domain.model.CancelReason
import com.google.gson.annotations.SerializedName

class CancelReasonsRequest(
    @SerializedName("reasons")
    val reasons: List<CancelReason> = listOf()
) : BaseApiModel()
