/*
 * Moves the contact info screen's arguments through an Intent. intent serializes the order info
 * with Serializer and stores the source's value, both as string extras. fromIntent reads the same
 * two keys back.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.settings.contactinfo.ContactInfoActivity

class ContactInfoIntentFactory(
    val checkoutEventParams: CartOrderInfo,
    val source: AuthMode,
) : Destination {

    override fun intent(context: Context): Intent =
        Intent(context, ContactInfoActivity::class.java)
            .putExtras(
                "EXTRA_CHECKOUT_EVENT_PARAMS" to Serializer.stringify(checkoutEventParams),
                "EXTRA_SOURCE" to source.value,
            )

    companion object {

        // A missing params extra is replaced through orEmptyObject before parsing, and a missing
        // source extra is passed to AuthMode.fromValue as an empty string.
        fun fromIntent(intent: Intent) = ContactInfoIntentFactory(
            checkoutEventParams = Serializer.parse(
                input = intent.getStringExtra("EXTRA_CHECKOUT_EVENT_PARAMS").orEmptyObject(),
                clazz = CartOrderInfo::class.java
            ),
            source = AuthMode.fromValue(
                value = intent.getStringExtra("EXTRA_SOURCE") ?: ""
            )
        )

    }

}

/** The contact info screen's arguments and its presenter's model under the names the screen gives them. */
typealias ContactInfoArgs = ContactInfoIntentFactory
typealias ContactInfoState = CheckoutEvent
