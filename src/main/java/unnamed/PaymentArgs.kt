package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.payment.PaymentMethodActivity

/**
 * Opens the payment method screen; [method] is the screen it was opened from. No payment is in
 * progress there, so the customer is unknown and the amount zero.
 */
class PaymentArgs(
    val method: NavigationDestination,
    val customerId: String = "",
    val amount: Money = Money()
) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, PaymentMethodActivity::class.java).putExtra(EXTRA_SOURCE, method.value)

    companion object {
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        fun fromIntent(intent: Intent) =
            PaymentArgs(NavigationDestination.fromValue(intent.getStringExtra(EXTRA_SOURCE).orEmpty()))
    }
}
