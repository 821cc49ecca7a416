package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingNoPostalCodeActivity

/**
 * Opens the sign-up for an area no store serves yet: the [postalCode] entered and the backend's
 * message about it, shown as the screen's [title].
 */
class OnboardingNoPostalCodeArgs(val postalCode: String, val title: String) : Destination {

    override fun toIntent(context: Context): Intent =
        Intent(context, OnboardingNoPostalCodeActivity::class.java)
            .putExtra(EXTRA_POSTAL_CODE, postalCode)
            .putExtra(EXTRA_MESSAGE, title)

    companion object {
        private const val EXTRA_POSTAL_CODE = "EXTRA_POSTAL_CODE"
        private const val EXTRA_MESSAGE = "EXTRA_MESSAGE"

        fun fromIntent(intent: Intent) = OnboardingNoPostalCodeArgs(
            intent.getStringExtra(EXTRA_POSTAL_CODE).orEmpty(),
            intent.getStringExtra(EXTRA_MESSAGE).orEmpty()
        )
    }
}
