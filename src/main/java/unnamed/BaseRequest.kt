package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every backend response. A refused request carries the error fields (code, message and, for
 * payments, parameters); a successful one leaves code at -1. ApiExceptionsFactory reads them.
 */
open class BaseRequest(
    @SerializedName("code") val code: Int = -1,
    @SerializedName("message") val message: String? = null,
    @SerializedName("parameters") val parameters: Map<String, Any?>? = null
)

/** [BaseRequest] under the name some responses extend. */
typealias BaseApiModel = BaseRequest

/** The failure of a backend call, as the service interface declares it. */
typealias ShopServiceError = ApiException
