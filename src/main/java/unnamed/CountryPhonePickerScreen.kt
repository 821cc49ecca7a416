/*
 * Passes the show-prefix flag to CountryPhonePickerActivity as an intent extra and rebuilds the
 * screen from that intent, so both sides must use the same key.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.contactinfo.CountryPhonePickerActivity

internal class CountryPhonePickerScreen(
    val showPhonePrefix: Boolean
) : ActivityDestination {

    override fun createIntent(activity: Activity) = activity.intentOf<CountryPhonePickerActivity> {
        putExtras("EXTRA_SHOW_PHONE_PREEFIX" to showPhonePrefix)
    }

    companion object {
        internal fun fromIntent(intent: Intent): CountryPhonePickerScreen {
            // A missing extra reads as true, so the prefix shows by default.
            return CountryPhonePickerScreen(
                showPhonePrefix = intent.getBooleanExtra("EXTRA_SHOW_PHONE_PREEFIX", true)
            )
        }
    }
}
