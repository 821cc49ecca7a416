package unnamed

import com.syvolix.client.domain.model.PaymentGateway

/**
 * Carries a gateway, a token and an invoice id; none may be null.
 */
class PaymentRequest(val gateway: PaymentGateway, val token: String, val invoiceId: String) : Request
