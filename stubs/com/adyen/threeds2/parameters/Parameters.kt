// Stand-in for the Adyen 3-D Secure 2 SDK's parameters (not served): plain holders of the values set.
package com.adyen.threeds2.parameters

open class ConfigParameters(val directoryServerId: String = "", val directoryServerPublicKey: String = "")

class ChallengeParameters {
    var threeDSServerTransactionID: String = ""
    var acsTransactionID: String = ""
    var acsRefNumber: String = ""
    var acsSignedContent: String = ""

    fun set3DSServerTransactionID(id: String) { threeDSServerTransactionID = id }
}
