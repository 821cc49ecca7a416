// Stand-in for the Adyen 3-D Secure 2 SDK's configuration builder (not served).
package com.adyen.threeds2.util

import com.adyen.threeds2.parameters.ConfigParameters

class AdyenConfigParameters {
    class Builder(private val directoryServerId: String, private val directoryServerPublicKey: String) {
        fun build(): ConfigParameters = ConfigParameters(directoryServerId, directoryServerPublicKey)
    }
}
