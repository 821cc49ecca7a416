package unnamed

/**
 * Response params of creating a payment method.
 *
 * @param token response token
 * @param customerId customer id
 */
data class ProcessOutCreatePaymentMethodResponseParams(
    val token: String,
    val customerId: String
) : PaymentRedirect
