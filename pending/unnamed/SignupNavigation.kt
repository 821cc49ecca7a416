package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.settings.contactinfo.CountryPhonePickerActivity

/**
 * Opens the phone country picker, which returns the chosen country as EXTRA_COUNTRY_PHONE;
 * [addMode] gives its search field the other hint.
 */
class SignupNavigation(val addMode: Boolean) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, CountryPhonePickerActivity::class.java).putExtra(EXTRA_ADD_MODE, addMode)

    companion object {
        private const val EXTRA_ADD_MODE = "EXTRA_ADD_MODE"

        fun fromIntent(intent: Intent) = SignupNavigation(intent.getBooleanExtra(EXTRA_ADD_MODE, false))
    }
}
