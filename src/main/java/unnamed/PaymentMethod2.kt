/*
 * Either a chosen credit card or the explicit absence of a payment method.
 */
package unnamed

import com.syvolix.client.domain.model.CreditCard

sealed class PaymentMethod2 {
    class CreditCardMethod(val creditCard: CreditCard) : PaymentMethod2()
    object NoPaymentMethod : PaymentMethod2()
}
