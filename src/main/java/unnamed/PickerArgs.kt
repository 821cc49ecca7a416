package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.picker.CompanyPickerActivity

/**
 * Opens the store picker; [source] is the screen it was opened from (from home it cannot be left
 * before a store is chosen).
 */
class PickerArgs(val source: NavigationDestination) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, CompanyPickerActivity::class.java).putExtra(EXTRA_SOURCE, source.value)

    companion object {
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"

        fun fromIntent(intent: Intent) =
            PickerArgs(NavigationDestination.fromValue(intent.getStringExtra(EXTRA_SOURCE).orEmpty()))
    }
}
