/*
 * Keeps the app's session, user, location, attribution and environment settings in persistent
 * key-value preferences and exposes each one as a read-write property. Most properties delegate to
 * preference(key) from PreferenceDelegate, which ties each property to a key's id and default
 * value. config and experiments are stored as serialized strings instead, and they are parsed back
 * on every read; when parsing gives null, the key's default is returned. apiUrl falls back to a
 * fixed built-in address. clear() sets a subset of the fields back to their key defaults, writing
 * once per property.
 */
package unnamed

import android.content.Context
import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.domain.model.RemoteConfig
import com.syvolix.client.domain.model.serializer.Serializer
import unnamed.AppSettings.Keys

class AppPreferences(context: Context) : PreferenceDelegate(context), AppSettings {

    override var token: String by preference(Keys.TokenKey)
    override var pushToken: String by preference(Keys.PushTokenKey)
    override var postalCode: String by preference(Keys.PostalCodeKey)
    override var city: String by preference(Keys.CityKey)
    override var country: String by preference(Keys.CountryKey)
    override var marketId: Int by preference(Keys.MarketIdKey)
    override var userId: Int by preference(Keys.UserIdKey)
    override var name: String by preference(Keys.UserNameKey)
    override var email: String by preference(Keys.UserEmailKey)
    override var userPhone: String by preference(Keys.UserPhoneKey)
    override var coupon: String by preference(Keys.UserCouponKey)
    override var isLogged: Boolean by preference(Keys.UserLoggedKey)
    override var ordersCount: Int by preference(Keys.UserOrdersKey)
    override var lastCart: String by preference(Keys.LastCartKey)
    override var isAppRated: Boolean by preference(Keys.AppRatedKey)
    override var magicCartExplanationShown: Boolean by preference(Keys.MagicCartExplanationKey)
    /**
     * This property is not part of AppSettings, so callers of the interface read it only through
     * isOnboardingExplanationShown(), but clear() still resets it like the others.
     */
    var isOnboardingExplained: Boolean by preference(Keys.OnboardingExplanationKey)
    override fun isOnboardingExplanationShown() = isOnboardingExplained
    override var attributionCampaign: String by preference(Keys.AttributionCampaignKey)
    override var attributionSource: String by preference(Keys.AttributionSourceKey)
    override var attributionMedium: String by preference(Keys.AttributionMediumKey)
    override var algoliaUrl: String by preference(Keys.AlgoliaUrlKey)
    override var devEnvironment: String by preference(Keys.DevEnvironmentKey)

    /**
     * Every read parses the stored string again (nothing stored reads as the key's default).
     * Changing the returned object does not persist it; assign it back to save.
     */
    override var config: RemoteConfig
        get() = Serializer.parse(
            preferences.readString(Keys.ConfigKey.id, String.empty()),
            RemoteConfig::class.java
        ) ?: Keys.ConfigKey.defaultValue
        set(value) {
            preferences.write(Keys.ConfigKey.id to Serializer.stringify(value))
        }

    /**
     * It is read and written the same way as config: each get parses it again, so edits to the
     * returned object persist only when it is assigned back.
     */
    override var experiments: Experiments
        get() = Serializer.parse(
            preferences.readString(Keys.ExperimentsKey.id, String.empty()),
            Experiments::class.java
        ) ?: Keys.ExperimentsKey.defaultValue
        set(value) {
            preferences.write(Keys.ExperimentsKey.id to Serializer.stringify(value))
        }

    /**
     * The read uses a literal fallback rather than ApiUrlKey.defaultValue, so an unset value
     * yields that built-in address.
     */
    override var apiUrl: String
        get() = preferences.readString(Keys.ApiUrlKey.id, "https://api.shop.example")
        set(value) {
            preferences.write(Keys.ApiUrlKey.id to value)
        }

    /**
     * pushToken, country, algoliaUrl, devEnvironment, config and apiUrl are not touched here, so
     * they survive a clear.
     */
    override fun clear() {
        token = Keys.TokenKey.defaultValue
        postalCode = Keys.PostalCodeKey.defaultValue
        city = Keys.CityKey.defaultValue
        marketId = Keys.MarketIdKey.defaultValue
        userId = Keys.UserIdKey.defaultValue
        name = Keys.UserNameKey.defaultValue
        email = Keys.UserEmailKey.defaultValue
        userPhone = Keys.UserPhoneKey.defaultValue
        coupon = Keys.UserCouponKey.defaultValue
        isLogged = Keys.UserLoggedKey.defaultValue
        ordersCount = Keys.UserOrdersKey.defaultValue
        lastCart = Keys.LastCartKey.defaultValue
        isAppRated = Keys.AppRatedKey.defaultValue
        magicCartExplanationShown = Keys.MagicCartExplanationKey.defaultValue
        isOnboardingExplained = Keys.OnboardingExplanationKey.defaultValue
        attributionCampaign = Keys.AttributionCampaignKey.defaultValue
        attributionSource = Keys.AttributionSourceKey.defaultValue
        attributionMedium = Keys.AttributionMediumKey.defaultValue
        // This assignment goes through the setter, so the default is serialized and stored rather
        // than the entry being removed.
        experiments = Keys.ExperimentsKey.defaultValue
    }
}
