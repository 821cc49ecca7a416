package unnamed

/**
 * What adding a payment method continues with, by gateway: Stripe's client [StripeProcessor.secret],
 * ProcessOut's token and customer ([CreatePaymentMethodParams]), or nothing ([NoOpProcessor]).
 */
interface PaymentRedirect

class StripeProcessor(val secret: String) : PaymentRedirect

class NoOpProcessor : PaymentRedirect

typealias CreatePaymentMethodParams = ProcessOutCreatePaymentMethodResponseParams
