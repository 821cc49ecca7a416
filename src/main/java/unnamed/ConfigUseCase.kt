package unnamed

import com.syvolix.client.domain.model.Coupon
import com.syvolix.client.domain.model.isCodeValid

/**
 * Decides where the app opens after the splash screen: the onboarding while the install has no
 * postal code or store yet, otherwise the home screen, which gets the code of a deep-link coupon.
 */
class ConfigUseCase(private val preferences: AppPreferences) {

    fun resolve(coupon: Coupon): Destination =
        if (preferences.postalCode.isEmpty() || preferences.marketId == AppSettings.Keys.MarketIdKey.defaultValue) {
            OnboardingIntent(firstTime = true)
        } else {
            MainArgs(payload = if (coupon.isCodeValid()) coupon.code else "")
        }
}
