/*
 * Holds payment gateway credentials deserialized by Gson, with empty-string defaults. It turns
 * them into a processor for a given gateway: both Stripe variants get the secret, both ProcessOut
 * variants get the token and customer id, and any other gateway gets a NoOpProcessor.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway
import com.google.gson.annotations.SerializedName

class PaymentGatewayCredentials(
    @SerializedName("secret") private val secret: String = "",
    @SerializedName("token") private val token: String = "",
    @SerializedName("customer_id") private val customerId: String = ""
) : BaseRequest() {

    fun createProcessor(gateway: PaymentGateway): PaymentRedirect =
        when (gateway) {
            PaymentGateway.STRIPE,
            PaymentGateway.STRIPE_INTENTS -> StripeProcessor(secret = secret)
            PaymentGateway.PROCESSOUT, PaymentGateway.PROCESSOUT_PAYPAL -> CreatePaymentMethodParams(
                token,
                customerId
            )
            else -> NoOpProcessor()
        }
}
