package unnamed

import com.google.gson.annotations.SerializedName
import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod

/**
 * The gateway the user pays through and their saved methods.
 */
class PaymentMethodsResponse(
    @SerializedName("gateway") val gateway: PaymentGateway? = null,
    @SerializedName("methods") val methods: List<PaymentMethod> = emptyList()
) : BaseRequest()
