/*
 * Error for a failed payment that keeps the gateway, token and invoice id beside the message.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway

class PaymentFailureException(
    message: String,
    val gateway: PaymentGateway,
    val token: String,
    val invoiceId: String
) : BaseError(message)
