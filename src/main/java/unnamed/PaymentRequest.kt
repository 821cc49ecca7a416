package unnamed

import com.syvolix.client.domain.model.PaymentGateway

/**
 * Carries a gateway, a token and an invoice id; none may be null.
 */
class PaymentRequest(val gateway: PaymentGateway, val token: String, val invoiceId: String) : PaymentParams() {
    /** A Stripe payment to authorize, known by its client secret. */
    constructor(secret: String) : this(PaymentGateway.STRIPE_INTENTS, secret, "")
}

/** [PaymentRequest] under the name the checkout builds it. */
typealias ProcessOutPaymentRequest = PaymentRequest
