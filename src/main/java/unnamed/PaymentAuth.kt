/*
 * Payment credentials for a gateway, either as a token with its tokenId or as a nonce paired with
 * a secret.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway

sealed class PaymentAuth {
    abstract val paymentGateway: PaymentGateway

    class Token(
        override val paymentGateway: PaymentGateway,
        val tokenId: String,
        val token: String = "",
    ) : PaymentAuth()

    class Nonce(
        override val paymentGateway: PaymentGateway,
        val nonce: String,
        val secret: String,
    ) : PaymentAuth()
}
