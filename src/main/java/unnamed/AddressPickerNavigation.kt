/*
 * Opens the address picker screen with the source destination's value as an extra, and rebuilds
 * the navigation object from such an intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.address.picker.AddressPickerActivity

class AddressPickerNavigation(
    val source: NavigationDestination
) : Destination {
    override fun intent(context: Context) = Intent(context, AddressPickerActivity::class.java).let {
        it.putExtras("EXTRA_SOURCE" to source.value)
    }

    companion object {
        /**
         * A missing extra becomes an empty string before lookup.
         */
        fun fromIntent(intent: Intent) = AddressPickerNavigation(
            source = NavigationDestination.fromValue(intent.getStringExtra("EXTRA_SOURCE")?: "")
        )
    }
}
