package unnamed

/**
 * A payment gateway's client on a screen: saves a payment method, completes a payment the server
 * asked to authorize, and removes the saved method; every outcome reaches the [PaymentCallback].
 */
interface PaymentProcessor {
    fun processPayment(paymentMethod: PaymentMethod2, callback: PaymentCallback)

    fun handleGatewayParams(params: PaymentParams, callback: PaymentCallback)

    fun registerCallback(callback: PaymentCallback)
}

/** What a screen hears of a payment step. A failure without a message is a cancel. */
interface PaymentCallback {
    fun onSuccess()

    fun onError(error: String)

    fun onCancel() {}

    fun onNetworkError() = onCancel()

    /** [onSuccess] under the name the processors call. */
    fun success() = onSuccess()

    /** A failure with no message to show. */
    fun onFailure() = onNetworkError()
}

/**
 * What a payment step works on: the customer and amount of the payment screen, or a request a
 * gateway completes ([PaymentRequest]).
 */
open class PaymentParams(val customerId: String = "", val amount: Money = Money()) : BaseModel<String>()
