package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import com.syvolix.client.domain.model.PaymentGateway

/**
 * The Stripe gateway on a screen: a card becomes a token that is saved as the session's payment
 * method, a payment the server sent back for 3-D Secure (its client secret) is authenticated, and
 * the saved method can be removed. Every outcome reaches the callback on the UI thread.
 */
class StripePaymentHandler(
    private val activity: ComponentActivity,
    private val executor: TaskExecutor,
    private val createPaymentMethod: CheckoutTask2,
    private val stripe: CardTokenizer,
    private val setPaymentMethod: SetPaymentMethodTask,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val contextProvider: ContextProvider<Context>
) : PaymentProcessor {

    override fun processPayment(paymentMethod: PaymentMethod2, callback: PaymentCallback) {
        val card = (paymentMethod as? PaymentMethod2.CreditCardMethod)?.creditCard ?: return callback.onFailure()
        // The gateway is asked for a setup first; its refusal is the error shown.
        createPaymentMethod.checkout(PaymentGateway.STRIPE_INTENTS, {
            setPaymentMethod.execute(PaymentAuth.Token(PaymentGateway.STRIPE_INTENTS, stripe.createToken(card)),
                { callback.success() }, { callback.onError(errorMessage(it)) })
        }, { callback.onError(errorMessage(it)) })
    }

    /** Authenticates the payment [request] names by its client secret; success lets the order be sent again. */
    fun processPayment(request: PaymentRequest, callback: PaymentCallback) {
        executor.execute(object : Task { override fun run() {
            val authenticated = stripe.authenticate(request.token)
            activity.runOnUiThread {
                if (authenticated) callback.success() else callback.onError(errorMessage(null))
            }
        } })
    }

    override fun handleGatewayParams(params: PaymentParams, callback: PaymentCallback) {
        (params as? PaymentRequest)?.let { processPayment(it, callback) }
    }

    /** Removes the saved method, as the ProcessOut handler does, and reports that outcome. */
    override fun registerCallback(callback: PaymentCallback) = MainThread2.get<RemovePaymentMethodTask>().execute({ callback.success() }, { error ->
        if (error is BaseError) error.message?.let { callback.onError(it) } else callback.onFailure()
    })

    /** Results of Stripe's own screens: this client opens none, so there is nothing to read. */
    fun handlePaymentResult(requestCode: Int, data: Intent?, callback: PaymentCallback) {}

    fun handleSetupResult(requestCode: Int, data: Intent?, callback: PaymentCallback) {}

    private fun errorMessage(error: Throwable?): String =
        (error as? BaseError)?.message ?: contextProvider.get().getString(R.string.error_base_unknown)
}
