package unnamed

import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.domain.model.RemoteConfig

interface AppSettings {

    // Token
    fun getToken(): String
    fun setToken(token: String)

    // Postal Code
    fun getPostalCode(): String
    fun setPostalCode(postalCode: String)

    // Market Id
    fun getMarketId(): Int
    fun setMarketId(marketId: Int)

    // User Profile
    fun getId(): Int
    fun setUserId(userId: Int)

    fun getName(): String
    fun setUserName(name: String)

    fun getPhone(): String
    fun setUserPhone(phone: String)

    fun getEmail(): String
    fun setUserEmail(email: String)

    fun getOrders(): Int
    fun setUserOrders(orders: Int)

    fun getCity(): String
    fun setCity(city: String)

    fun getCountry(): String
    fun setCountry(country: String)

    // Push Token
    fun getPushToken(): String
    fun setPushToken(token: String)

    // Coupon
    fun getUserCoupon(): String
    fun setUserCoupon(coupon: String)

    // Attribution
    fun getAttributionSource(): String
    /**
     * The attribution setters accept null, but their getters return a non-null String.
     */
    fun setAttributionSource(source: String?)

    fun getAttributionMedium(): String
    fun setAttributionMedium(medium: String?)

    fun getAttributionCampaign(): String
    fun setAttributionCampaign(campaign: String?)

    // General Flags
    fun isUserLogged(): Boolean
    fun setUserLogged(logged: Boolean)

    fun isAppRated(): Boolean
    fun setAppRatedFlag(rated: Boolean)

    fun setLastCart(cart: String?)

    fun setMagicCartExplanationShown(shown: Boolean)

    fun isMagicCartExplanationShown(): Boolean

    fun getLastCart(): String

    fun setDevEnvironment(environment: String)
    fun getDevEnvironment(): String

    fun setConfig(config: RemoteConfig)
    fun getConfig(): RemoteConfig

    fun setExperiments(experiments: Experiments)
    fun getExperiments(): Experiments

    fun clear()

    /**
     * Uses non-short-circuit `and`, so all three getters are always called, even when an earlier
     * one is false.
     */
    fun isReadyToOrder(): Boolean {
        return isAppRated() and isUserLogged() and getMarketId().isDifferentFromNull()
    }

    /**
     * Compares against the key's default, so a stored token equal to that default counts as no
     * token.
     */
    fun hasToken(): Boolean = getToken() != SettingKey.TokenKey.defaultValue

    /**
     * All three of id, name and email must differ from their defaults; for example, a stored id of
     * -1 fails the check even with a name and email saved.
     */
    fun hasValidSession(): Boolean =
            getId() != SettingKey.UserIdKey.defaultValue && getName() != SettingKey.UserNameKey.defaultValue && getEmail() != SettingKey.UserEmailKey.defaultValue

    /**
     * Each key pairs an id with a typed default. hasToken and hasValidSession compare stored
     * values against these defaults, so changing a default changes what counts as unset.
     */
    sealed class SettingKey<TYPE> : Identifiable<TYPE> {

        object AttributionCampaignKey : SettingKey<String>() {
            override val id = "attribution_campaign"
            override val defaultValue = ""
        }

        object AttributionMediumKey : SettingKey<String>() {
            override val id = "attribution_medium"
            override val defaultValue = ""
        }

        object AttributionSourceKey : SettingKey<String>() {
            override val id = "attribution_source"
            override val defaultValue = ""
        }

        object CityKey : SettingKey<String>() {
            override val id = "city"
            override val defaultValue = ""
        }

        object ConfigKey : SettingKey<RemoteConfig>() {
            override val id = "config"
            override val defaultValue = RemoteConfig()
        }

        object CountryKey : SettingKey<String>() {
            override val id = "country"
            /**
             * This is the only string key with a non-empty default.
             */
            override val defaultValue = "PL"
        }

        object UserCouponKey : SettingKey<String>() {
            override val id = "user_coupon"
            override val defaultValue = ""
        }

        object UserEmailKey : SettingKey<String>() {
            override val id = "user_email"
            override val defaultValue = ""
        }

        object DevEnvironmentKey : SettingKey<String>() {
            override val id = "dev_environment"
            override val defaultValue = ""
        }

        object ExperimentsKey : SettingKey<Experiments>() {
            override val id = "experiments"
            override val defaultValue = Experiments()
        }

        /**
         * -1 is the user id that hasValidSession treats as having no user.
         */
        object UserIdKey : SettingKey<Int>() {
            override val id = "user_id"
            override val defaultValue = -1
        }

        object AppRatedKey : SettingKey<Boolean>() {
            override val id = "app_rated"
            override val defaultValue = false
        }

        object UserLoggedKey : SettingKey<Boolean>() {
            override val id = "user_logged"
            override val defaultValue = false
        }

        object MagicCartExplanationKey : SettingKey<Boolean>() {
            override val id = "magic_cart_explanation"
            override val defaultValue = false
        }

        object OnboardingExplanationKey : SettingKey<Boolean>() {
            override val id = "onboarding_explanation"
            override val defaultValue = false
        }

        object LastCartKey : SettingKey<String>() {
            override val id = "last_cart"
            /**
             * The default is the string "-1", not an Int. Compare it as text.
             */
            override val defaultValue = "-1"
        }

        object UserNameKey : SettingKey<String>() {
            override val id = "user_name"
            override val defaultValue = ""
        }

        object UserOrdersKey : SettingKey<Int>() {
            override val id = "user_orders"
            override val defaultValue = 0
        }

        object UserPhoneKey : SettingKey<String>() {
            override val id = "user_phone"
            override val defaultValue = ""
        }

        object PushTokenKey : SettingKey<String>() {
            override val id = "push_token"
            override val defaultValue = ""
        }

        /**
         * Shares the -1 default with UserIdKey.
         */
        object MarketIdKey : SettingKey<Int>() {
            override val id = "market_id"
            override val defaultValue = -1
        }

        object PostalCodeKey : SettingKey<String>() {
            override val id = "postal_code"
            override val defaultValue = ""
        }

        object TokenKey : SettingKey<String>() {
            override val id = "token"
            override val defaultValue = ""
        }
    }
}
