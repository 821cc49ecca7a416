package unnamed

import com.syvolix.client.domain.model.CreditCard

/**
 * Sealed, so a when over payment methods covers both cases without an else branch.
 */
sealed class PaymentMethod {
    class CreditCardMethod(val creditCard: CreditCard) : PaymentMethod()
    object NoPaymentMethod : PaymentMethod()
}
