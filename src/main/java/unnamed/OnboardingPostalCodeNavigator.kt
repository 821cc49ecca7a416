/*
 * Destination whose intent opens the onboarding postal code activity from whatever context it is
 * given.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.syvolix.client.presentation.ui.onboarding.postalcode.OnboardingPostalCodeActivity

@StabilityInferred(parameters = 0)
object OnboardingPostalCodeNavigator : Destination {
    override fun createIntent(context: Context) = Intent(context, OnboardingPostalCodeActivity::class.java)
}
