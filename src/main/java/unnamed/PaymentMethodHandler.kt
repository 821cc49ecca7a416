/*
 * Runs the payment flows of one ComponentActivity through ProcessOutService: card payments with
 * 3-D Secure, PayPal redirects, results that come back by intent, and removal of a stored method.
 * For a card, the card is tokenized first. A checkout task then supplies a customer id and token,
 * the card is authorized through the nested ThreeDsAuthenticator, and the resulting token is
 * stored with setPaymentMethod. The PayPal paths look up the "paypalexpresscheckout" gateway, open
 * its redirect URI with ACTION_VIEW and finish the activity; the results that come back by intent
 * are read by the two handle…Result methods. Every outcome reaches a PaymentCallback as success,
 * onFailure, or onError with a message that falls back to the error_base_unknown string.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import com.adyen.threeds2.ChallengeStatusReceiver
import com.adyen.threeds2.CompletionEvent
import com.adyen.threeds2.ProtocolErrorEvent
import com.adyen.threeds2.RuntimeErrorEvent
import com.adyen.threeds2.ThreeDS2Service
import com.adyen.threeds2.Transaction
import com.adyen.threeds2.exception.SDKAlreadyInitializedException
import com.adyen.threeds2.exception.SDKNotInitializedException
import com.adyen.threeds2.parameters.ChallengeParameters
import com.adyen.threeds2.parameters.ConfigParameters
import com.adyen.threeds2.util.AdyenConfigParameters
import com.syvolix.client.domain.model.CreditCard
import com.syvolix.client.domain.model.PaymentGateway
import com.google.gson.Gson

/**
 * Holds the activity used for resources, views and intents, plus the three tasks that create,
 * store and remove a payment method.
 */
class PaymentMethodHandler(
    private val activity: ComponentActivity,
    private val createPaymentMethod: CheckoutTask2,
    private val setPaymentMethod: SetPaymentMethodTask,
    private val removePaymentMethod: RemovePaymentMethodTask,
    private val navigator: HistoryNavigator,
) : PaymentProcessor {

    /**
     * Created on first use, so building the handler does not construct ProcessOutService; every
     * flow after that shares this one instance.
     */
    private val paymentService: ProcessOutService by lazy {
        ProcessOutService(activity, PROCESS_OUT_PROJECT_ID)
    }

    override fun processPayment(paymentMethod: PaymentMethod2, callback: PaymentCallback) {
        // A credit card goes through tokenization and 3-D Secure, while NoPaymentMethod starts the
        // PayPal redirect flow.
        when (paymentMethod) {
            is PaymentMethod2.CreditCardMethod -> {
                createCardPaymentMethod(paymentMethod.creditCard, callback)
            }
            PaymentMethod2.NoPaymentMethod -> {
                createPayPalPaymentMethod(callback)
            }
        }
    }

    /**
     * Chains four asynchronous steps: card tokenization, the PROCESSOUT checkout, card
     * authorization with 3-D Secure, and storing the token. A failure at any step stops the chain
     * and is reported once to callback.
     */
    private fun createCardPaymentMethod(creditCard: CreditCard, callback: PaymentCallback) {
        paymentService.createCardToken(
            CardTokenRequest(creditCard.number, creditCard.monthExpiration, creditCard.yearExpiration, creditCard.cvc),
            object : CardTokenListener {
                override fun onCardToken(cardToken: String?) {
                    // A null token counts as a failed tokenization and is reported through
                    // onFailure, without a message.
                    if (cardToken == null) {
                        callback.onFailure()
                        return
                    }

                    createPaymentMethod.checkout(PaymentGateway.PROCESSOUT, { url ->
                        val customerId = (url as? CreatePaymentMethodParams)?.customerId ?: ""
                        val token = (url as? CreatePaymentMethodParams)?.token ?: ""
                        paymentService.authorizeCard(
                            cardToken,
                            customerId,
                            token,
                            ThreeDsAuthenticator(activity, object : PaymentTokenCallback {
                                override fun onTokenReceived(token: String) {
                                    // The authorization token goes in as tokenId and the card
                                    // token as token. For example, token "a" with card token "c"
                                    // stores PaymentAuth.Token(PROCESSOUT, "a", "c").
                                    startProcessOutPayment(callback, token, cardToken)
                                }

                                override fun onError() {
                                    callback.onError(loadErrorMessage())
                                }
                            }),
                            activity
                        )

                    }, { error ->
                        if (error is BaseError) {
                            // A BaseError with a null message is reported with the generic message.
                            callback.onError(error.message ?: loadErrorMessage())
                        } else {
                            // Errors other than BaseError carry no message for the user, so
                            // onFailure is used instead of onError.
                            callback.onFailure()
                        }
                    })
                }

                override fun onError(error: Exception) {
                    callback.onFailure()
                }
            })
    }

    /**
     * Unlike the card flow, success is never reported to callback here; on a match, the activity
     * opens the redirect and finishes itself.
     */
    private fun createPayPalPaymentMethod(callback: PaymentCallback) {
        createPaymentMethod.checkout(PaymentGateway.PROCESSOUT_PAYPAL, { url ->
            val customerId = (url as? CreatePaymentMethodParams)?.customerId ?: ""
            val token = (url as? CreatePaymentMethodParams)?.token ?: ""
            paymentService.getGateways(PaymentMethodGroup.AlternativePaymentMethods,  object : GatewaysCallback {
                override fun onGatewaysLoaded(gateways: java.util.ArrayList<PaymentGatewayOption>?) {
                    // find returns the first gateway whose config name matches; a null list or no
                    // match leads to onFailure.
                    val paypalGateway = gateways?.find {
                        it.config.name == "paypalexpresscheckout"
                    }
                    if (paypalGateway != null) {
                        val uri = paymentService.getRedirectUri(paypalGateway, customerId, token, activity)
                        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                        activity.finish()
                    } else {
                        callback.onFailure()
                    }
                }
                override fun onError(error: Exception) {
                    callback.onFailure()
                }
            })
        }, { error ->
            if (error is BaseError) {
                callback.onError(error.message ?: loadErrorMessage())
            } else {
                callback.onFailure()
            }
        })

    }

    /**
     * Pays an invoice that already exists, choosing the flow from params.gateway. Params that are
     * not a PaymentRequest are ignored, and callback is not called.
     */
    override fun handleGatewayParams(params: PaymentParams, callback: PaymentCallback) {
        if (params is PaymentRequest) {
            when (params.gateway) {
                PaymentGateway.PROCESSOUT -> {
                    paymentService.startPayment(
                        params.invoiceId,
                        params.token,
                        ThreeDsAuthenticator(activity, object : PaymentTokenCallback {
                            override fun onTokenReceived(token: String) {
                                // The token from the authenticator is dropped; success is reported
                                // as soon as one arrives.
                                callback.success()
                            }
                            override fun onError() {
                                callback.onError(loadErrorMessage())
                            }
                        }),
                        activity
                    )
                }
                PaymentGateway.PROCESSOUT_PAYPAL -> {
                    paymentService.getGateways(PaymentMethodGroup.AlternativePaymentMethods,  object : GatewaysCallback {
                        override fun onGatewaysLoaded(gateways: java.util.ArrayList<PaymentGatewayOption>?) {
                            val paypalGateway = gateways?.find {
                                it.config.name == "paypalexpresscheckout"
                            }
                            if (paypalGateway != null) {
                                // Unlike the PayPal flow in createPayPalPaymentMethod, this
                                // redirect is built from the invoice id rather than a customer id
                                // and token.
                                val uri = paymentService.getPayPalRedirectUri(paypalGateway, params.invoiceId, activity)
                                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                activity.finish()
                            } else {
                                callback.onFailure()
                            }
                        }
                        override fun onError(error: Exception) {
                            callback.onFailure()
                        }
                    })
                }
                else -> {
                    // Any other gateway is reported with the generic message.
                    callback.onError(loadErrorMessage())
                }
            }
        }
    }

    /**
     * Handles the authorization result. The intent contains the Uri with the provided parameters.
     *
     * @param data The intent received with the authorization result.
     * @param paymentMethodManagerCallback A callback with the result of the authorization.
     */
    fun handleAuthorizationResult(data: Intent?, paymentMethodManagerCallback: PaymentCallback) {
        // A missing intent or URI returns without calling the callback, and so does a URI that
        // parseResult cannot read.
        val uri = data?.data ?: return

        val result = ProcessOutService.parseResult(uri) ?: return

        // An error is checked before the type; a result with no error and a type other than
        // Authorization is silently ignored.
        if (result.error != null) {
            paymentMethodManagerCallback.onError(loadErrorMessage())
        } else if (result.type == ProcessOutResult.Type.Authorization) {
            paymentMethodManagerCallback.success()
        }
    }

    /**
     * Handles the token creation result. The intent contains the Uri with the provided parameters.
     *
     * @param data The intent received with the token creation result.
     * @param paymentMethodManagerCallback A callback with the result of the token creation.
     */
    fun handleTokenCreationResult(data: Intent?, paymentMethodManagerCallback: PaymentCallback) {
        val uri = data?.data ?: return

        val result = ProcessOutService.parseResult(uri) ?: return

        // Uses the same order as handleAuthorizationResult: the error first, then only
        // TokenCreation results continue.
        if (result.error != null) {
            paymentMethodManagerCallback.onError(loadErrorMessage())
        } else if (result.type == ProcessOutResult.Type.TokenCreation) {
            // The gateway is derived from result.token through toGateway, and a missing tokenId or
            // token becomes an empty string. For example, token "Card" gives PROCESSOUT, and any
            // other value, including null, gives PROCESSOUT_PAYPAL.
            setPaymentMethod.execute(
                PaymentAuth.Token(toGateway(result.token ?: ""), result.tokenId ?: "", result.token ?: ""),
                {
                    paymentMethodManagerCallback.success()
                }, {
                    paymentMethodManagerCallback.onError(loadErrorMessage())
                }
            )
        }
    }

    /**
     * Stores the authorized card. A storage failure goes to onFailure without a message, whereas
     * handleTokenCreationResult uses onError.
     */
    private fun startProcessOutPayment(callback: PaymentCallback, tokenId: String, token: String) {
        setPaymentMethod.execute(PaymentAuth.Token(PaymentGateway.PROCESSOUT, tokenId, token), {
            callback.success()
        }, {
            callback.onFailure()
        })
    }

    /**
     * Runs removePaymentMethod and maps its outcome onto callback: BaseError messages are passed
     * through, and other errors become onFailure.
     */
    override fun registerCallback(callback: PaymentCallback) {
        removePaymentMethod.execute({
            callback.success()
        }, { error ->
            if (error is BaseError) {
                callback.onError(error.message ?: loadErrorMessage())
            } else {
                callback.onFailure()
            }
        })
    }

    /**
     * Fallback text for every onError call that has no message of its own.
     */
    private fun loadErrorMessage(): String {
        return activity.getStringResource(R.string.error_base_unknown)
    }

    companion object {

        private const val PROCESS_OUT_PROJECT_ID = "YOUR_PROCESSOUT_PROJECT_ID"

        /**
         * The match ignores case, so "card", "CARD" and "Card" all give PROCESSOUT; every other
         * name, including an empty string, gives PROCESSOUT_PAYPAL.
         */
        private fun toGateway(name: String): PaymentGateway {
            return if (name.equals("card", ignoreCase = true)) PaymentGateway.PROCESSOUT else PaymentGateway.PROCESSOUT_PAYPAL
        }
    }

    /**
     * Connects ProcessOutService's 3-D Secure callbacks to the Adyen 3DS2 SDK and forwards the
     * final token or error to forwardCallback. fingerprint must run before challenge, because only
     * fingerprint sets transaction.
     */
    private class ThreeDsAuthenticator(
        private val activity: Activity, private val forwardCallback: PaymentTokenCallback
    ) : ThreeDsListener {
        /**
         * Set by fingerprint and read by challenge; while it is null, challenge does nothing and
         * its callback is never called.
         */
        var transaction: Transaction? = null

        override fun onTokenReceived(invoiceId: String) {
            ThreeDsHelper.hide(activity)
            forwardCallback.onTokenReceived(invoiceId)
        }

        override fun fingerprint(dsdata: DsData, callback: ThreeDsListener.FingerprintCallback) {
            val config: ConfigParameters = AdyenConfigParameters.Builder(
                dsdata.directory, dsdata.serverPublicKey
            ).build()
            try {
                // initialize runs on the shared ThreeDS2Service instance. If the service is
                // already initialized from an earlier flow, that instance is reused.
                try {
                    ThreeDS2Service.INSTANCE.initialize(
                        activity, config, null, null
                    )
                } catch (e: SDKAlreadyInitializedException) {
                    // The shared service is already initialized; continue with it.
                }
                transaction = ThreeDS2Service.INSTANCE.createTransaction(
                    null, dsdata.messageVersion
                )
                // A transaction without authentication parameters throws IllegalStateException.
                // Neither catch clause below handles it, so it leaves fingerprint without reaching
                // forwardCallback.
                val authParams = transaction?.authenticationRequestParameters
                    ?: throw IllegalStateException()
                // The ephemeral public key arrives as a JSON string and is parsed with Gson into
                // EphemeralPublicKey; the other fields are copied as they are.
                callback.onSuccess(
                    FingerprintData(
                        deviceData = authParams.deviceData,
                        appId = authParams.sdkAppID,
                        ephemeral = Gson().fromJson(
                            authParams.sdkEphemeralPublicKey, EphemeralPublicKey::class.java
                        ),
                        reference = authParams.sdkReferenceNumber,
                        transaction = authParams.sdkTransactionID
                    )
                )
            } catch (e: SDKAlreadyInitializedException) {
                // The inner try already absorbs this exception from initialize, so this clause
                // covers the later calls. Both SDK exceptions end the flow through
                // forwardCallback.onError rather than the fingerprint callback.
                forwardCallback.onError()
            } catch (e: SDKNotInitializedException) {
                forwardCallback.onError()
            }
        }

        override fun challenge(
            authenticateData: ChallengeAuthData, callback: ThreeDsListener.ChallengeCallback
        ) {
            // Copies the ACS identifiers from the challenge data into Adyen's ChallengeParameters;
            // the 3DS server transaction id is set through its Java setter.
            val parameters = ChallengeParameters()
            parameters.set3DSServerTransactionID(authenticateData.threeDSServerTransactionId)
            parameters.acsTransactionID = authenticateData.acsTransactionId
            parameters.acsRefNumber = authenticateData.acsRefNumber
            parameters.acsSignedContent = authenticateData.acsSignedContent
            transaction?.doChallenge(
                activity, parameters, object : ChallengeStatusReceiver {
                    // Any completion counts as success; the CompletionEvent is not inspected.
                    override fun completed(completionEvent: CompletionEvent) {
                        callback.onSuccess()
                    }

                    // Cancellation, timeout, protocol errors and runtime errors all lead to the
                    // same onFailure, with no detail.
                    override fun cancelled() {
                        callback.onFailure()
                    }

                    override fun timedout() {
                        callback.onFailure()
                    }

                    override fun protocolError(protocolErrorEvent: ProtocolErrorEvent) {
                        callback.onFailure()
                    }

                    override fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent) {
                        callback.onFailure()
                    }
                }, 5 // 5 minutes to authenticate
            )
        }

        override fun showWebView(webView: ChallengeView?) {
            // A null view is ignored; otherwise the view is added on top of the activity's root
            // content frame, and nothing in this class removes it.
            webView ?: return
            val layout: FrameLayout? = activity.findViewById(android.R.id.content)
            layout?.addView(webView)
        }

        /**
         * Calls ThreeDsHelper.hide before forwarding, as onTokenReceived does, so both exits run
         * the same step.
         */
        override fun onError(error: Exception) {
            ThreeDsHelper.hide(activity)
            forwardCallback.onError()
        }
    }

    /**
     * Lets ThreeDsAuthenticator report to the code that created it: a token on success, or onError
     * with no detail.
     */
    interface PaymentTokenCallback {
        fun onTokenReceived(token: String)
        fun onError()
    }

}
