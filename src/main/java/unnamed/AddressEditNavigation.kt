package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.domain.model.Address
import com.syvolix.client.domain.model.serializer.Serializer
import com.syvolix.client.presentation.ui.settings.address.manager.AddressManagerActivity

/**
 * Opens the address editor for [address] of the order [orderUuid] (a blank address creates a new one), from
 * [source]; the editor returns the saved address under EXTRA_ADDRESS.
 */
class AddressEditNavigation(
    val orderUuid: String,
    val address: Address,
    val source: NavigationDestination
) : Destination {

    override fun intent(context: Context): Intent = Intent(context, AddressManagerActivity::class.java).putExtras(
        "EXTRA_ORDER_UUID" to orderUuid,
        "EXTRA_ADDRESS" to Serializer.stringify(address),
        "EXTRA_SOURCE" to source.value
    )

    companion object {
        /** Reverses [intent]: missing extras give an empty uuid, a blank address and an unknown source. */
        fun fromIntent(intent: Intent) = AddressEditNavigation(
            intent.getStringExtra("EXTRA_ORDER_UUID").orEmpty(),
            Serializer.parse(intent.getStringExtra("EXTRA_ADDRESS").orEmptyObject(), Address::class.java),
            NavigationDestination.fromValue(intent.getStringExtra("EXTRA_SOURCE").orEmpty())
        )
    }
}

/** The address editor's arguments under the name the editor reads them. */
typealias AddressManagerArgs = AddressEditNavigation
