package unnamed

import android.content.Context
import android.content.Intent
import com.syvolix.client.presentation.ui.onboarding.welcome.OnboardingWelcomeActivity

/**
 * Opens the onboarding at its welcome screen; [firstTime] tells a new install from a user sent
 * back to it.
 */
class OnboardingIntent(val firstTime: Boolean) : Destination {
    override fun toIntent(context: Context): Intent =
        Intent(context, OnboardingWelcomeActivity::class.java).putExtra("EXTRA_FIRST_TIME", firstTime)
}
