// Stand-in for the Adyen 3-D Secure 2 SDK (not served): a transaction carries empty authentication parameters and
// every challenge is cancelled, so no 3-D Secure step ever succeeds.
package com.adyen.threeds2

import android.app.Activity
import android.content.Context
import com.adyen.threeds2.parameters.ChallengeParameters
import com.adyen.threeds2.parameters.ConfigParameters

interface ThreeDS2Service {
    fun initialize(context: Context, config: ConfigParameters, locale: String?, customization: Any?)
    fun createTransaction(directoryServerId: String?, messageVersion: String): Transaction

    companion object {
        @JvmField
        val INSTANCE: ThreeDS2Service = object : ThreeDS2Service {
            override fun initialize(context: Context, config: ConfigParameters, locale: String?, customization: Any?) {}
            override fun createTransaction(directoryServerId: String?, messageVersion: String) = Transaction()
        }
    }
}

class AuthenticationRequestParameters(
    val deviceData: String = "",
    val sdkAppID: String = "",
    val sdkEphemeralPublicKey: String = "{}",
    val sdkReferenceNumber: String = "",
    val sdkTransactionID: String = ""
)

class Transaction {
    val authenticationRequestParameters = AuthenticationRequestParameters()

    /**
     * Reports cancelled at once and shows nothing, unlike the Adyen SDK, which runs the challenge
     * screen and reports its outcome.
     */
    fun doChallenge(activity: Activity, parameters: ChallengeParameters, receiver: ChallengeStatusReceiver, timeoutMinutes: Int) =
        receiver.cancelled()
}

interface ChallengeStatusReceiver {
    fun completed(completionEvent: CompletionEvent)
    fun cancelled()
    fun timedout()
    fun protocolError(protocolErrorEvent: ProtocolErrorEvent)
    fun runtimeError(runtimeErrorEvent: RuntimeErrorEvent)
}

class CompletionEvent(val transactionStatus: String)
class ProtocolErrorEvent(val errorMessage: String)
class RuntimeErrorEvent(val errorMessage: String)
