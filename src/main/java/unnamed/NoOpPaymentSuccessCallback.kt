/*
 * Payment success callback that ignores its arguments; PaymentLoader.load uses it as the default.
 */
package unnamed

import com.syvolix.client.domain.model.PaymentGateway
import com.syvolix.client.domain.model.PaymentMethod

object NoOpPaymentSuccessCallback : (PaymentGateway, PaymentMethod) -> Unit {
    override fun invoke(gateway: PaymentGateway, method: PaymentMethod) {
        // do nothing
    }
}
