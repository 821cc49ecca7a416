// Stand-in for the Stripe SDK (not served): a card becomes a token named by its last four digits, as the stub
// backend's cards are known; a payment's 3-D Secure authentication never succeeds unless a test's own call sets
// [CardTokenizer.authenticated].
package unnamed

import com.syvolix.client.domain.model.CreditCard

class CardTokenizer {
    fun createToken(card: CreditCard): String = "tok_${card.number.takeLast(4)}"

    /** Whether the payment known by [clientSecret] passed its authentication. */
    fun authenticate(clientSecret: String): Boolean = authenticated

    companion object {
        /** Set only by a test. */
        @JvmStatic var authenticated = false
    }
}
