package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.Company

/**
 * The companies serving a postal code; [message] (from [BaseRequest]) explains an empty list.
 */
class CompaniesResponse(@SerializedName("companies") val companies: List<Company> = emptyList()) : BaseRequest()
