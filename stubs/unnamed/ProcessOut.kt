// Stand-in for the ProcessOut payment SDK (not served): card tokens (named by the card's last four digits, as the stub
// backend's cards are known), payment authorization with 3-D Secure, the PayPal gateway list and redirect results.
// It reaches no gateway: nothing is tokenized, authorized or paid unless a test's own call sets
// [ProcessOutService.approved], so every payment step ends in the code's failure path.
package unnamed

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View

class ProcessOutService(context: Context, projectId: String) {

    fun createCardToken(request: CardTokenRequest, listener: CardTokenListener) =
        listener.onCardToken(if (approved) "tok_${request.number.takeLast(4)}" else null)

    fun authorizeCard(cardToken: String, customerId: String, token: String, listener: ThreeDsListener, activity: Activity) =
        startPayment(cardToken, token, listener, activity)

    fun startPayment(invoiceId: String, token: String, listener: ThreeDsListener, activity: Activity) =
        if (approved) listener.onTokenReceived(token) else listener.onError(Exception("payment not authorized"))

    /** The project's alternative gateway: PayPal's express checkout, whose redirect the app opens. */
    fun getGateways(group: PaymentMethodGroup, callback: GatewaysCallback) =
        callback.onGatewaysLoaded(arrayListOf(PaymentGatewayOption(PaymentGatewayOption.Config("paypalexpresscheckout"))))

    fun getRedirectUri(gateway: PaymentGatewayOption, customerId: String, token: String, context: Context): Uri =
        Uri.parse("https://localhost/processout/${gateway.config.name}")

    fun getPayPalRedirectUri(gateway: PaymentGatewayOption, invoiceId: String, context: Context): Uri =
        Uri.parse("https://localhost/processout/${gateway.config.name}/$invoiceId")

    companion object {
        /** Set only by a test: the gateway then accepts what it is given. */
        @JvmStatic var approved = false

        /** Reads a gateway's return link: its token, token_id and error query values. */
        fun parseResult(uri: Uri): ProcessOutResult? {
            val type = when (uri.host) {
                "processout.return" -> ProcessOutResult.Type.Authorization
                "processout.token" -> ProcessOutResult.Type.TokenCreation
                else -> return null
            }
            return ProcessOutResult(type, uri.getQueryParameter("token"), uri.getQueryParameter("token_id"), uri.getQueryParameter("error"))
        }
    }
}

class ProcessOutResult(val type: Type, val token: String?, val tokenId: String?, val error: String?) {
    enum class Type { Authorization, TokenCreation }
}

class CardTokenRequest(val number: String, val expMonth: Int, val expYear: Int, val cvc: String)

interface CardTokenListener {
    fun onCardToken(cardToken: String?)
    fun onError(error: Exception)
}

enum class PaymentMethodGroup { AlternativePaymentMethods }

class PaymentGatewayOption(val config: Config) {
    class Config(val name: String)
}

interface GatewaysCallback {
    fun onGatewaysLoaded(gateways: java.util.ArrayList<PaymentGatewayOption>?)
    fun onError(error: Exception)
}

class DsData(val directory: String, val serverPublicKey: String, val messageVersion: String)

class EphemeralPublicKey(val kty: String = "", val crv: String = "", val x: String = "", val y: String = "")

class FingerprintData(val deviceData: String, val appId: String, val ephemeral: EphemeralPublicKey, val reference: String, val transaction: String)

class ChallengeAuthData(
    val threeDSServerTransactionId: String,
    val acsTransactionId: String,
    val acsRefNumber: String,
    val acsSignedContent: String
)

class ChallengeView(context: Context) : View(context)

/** The 3-D Secure steps a payment may ask of the app. */
interface ThreeDsListener {
    fun onTokenReceived(invoiceId: String)
    fun fingerprint(dsdata: DsData, callback: FingerprintCallback)
    fun challenge(authenticateData: ChallengeAuthData, callback: ChallengeCallback)
    fun showWebView(webView: ChallengeView?)
    fun onError(error: Exception)

    interface FingerprintCallback {
        fun onSuccess(data: FingerprintData)
    }

    interface ChallengeCallback {
        fun onSuccess()
        fun onFailure()
    }
}

object ThreeDsHelper {
    /** Removes a challenge view the 3-D Secure step put on [activity]. */
    fun hide(activity: Activity) {
        activity.findViewById<android.view.ViewGroup>(android.R.id.content)?.let { root ->
            (0 until root.childCount).map(root::getChildAt).filterIsInstance<ChallengeView>().forEach(root::removeView)
        }
    }
}
