/*
 * Holds a payment result with Gson field names, plus getters that read known keys from the
 * parameters map as strings.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class PaymentResponse(code: Int = UNKNOWN_CODE, message: String = "", parameters: Map<String, Any?> = emptyMap()) {

    @SerializedName("code")
    val code = code
    /**
     * True unless code still equals the -1 default used when no code is given.
     */
    val isCodeValid get() = UNKNOWN_CODE != code
    @SerializedName("message")
    val message = message
    @SerializedName("parameters")
    val parameters = parameters

    /**
     * Each getter returns the value's toString(), or an empty string when the key is absent or
     * maps to null.
     */
    fun getGateway(): String {
        return parameters[GATEWAY]?.toString() ?: ""
    }

    fun getInvoiceId(): String {
        return parameters[INVOICE_ID]?.toString() ?: ""
    }

    fun getSource(): String {
        return parameters[SOURCE]?.toString() ?: ""
    }

    fun getClientSecret(): String {
        return parameters[CLIENT_SECRET]?.toString() ?: ""
    }

    companion object {
        private const val GATEWAY = "gateway"
        private const val SOURCE = "source"
        private const val CLIENT_SECRET = "client_secret"
        private const val INVOICE_ID = "invoice_id"
        private const val UNKNOWN_CODE = -1
    }
}
