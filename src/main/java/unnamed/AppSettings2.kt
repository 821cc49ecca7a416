package unnamed

import com.syvolix.client.domain.model.Experiments
import com.syvolix.client.domain.model.RemoteConfig

interface AppSettings {

    // Token
    var token: String

    // Postal Code
    var postalCode: String

    // Market Id
    var marketId: Int

    // User Profile
    var userId: Int

    var name: String

    var userPhone: String

    var email: String

    var ordersCount: Int

    var city: String

    var country: String

    // Push Token
    var pushToken: String

    /** Push (and with it the chat) is on once the device has a push token. */
    val isPushEnabled: Boolean get() = pushToken.isNotEmpty()

    val userName: String get() = name

    // Coupon
    var coupon: String

    // Attribution
    /**
     * The attribution values are stored as given; an unset one reads as "".
     */
    var attributionSource: String

    var attributionMedium: String

    var attributionCampaign: String

    // General Flags
    var isLogged: Boolean

    /** Whether a user has signed in on this device: logging in or registering stores the user's email. */
    fun isLoggedIn(): Boolean = email.isNotEmpty()

    var isAppRated: Boolean

    var lastCart: String

    /** The last cart whose detail asked to turn notifications on ([lastCart]), under the names the order detail uses. */
    fun getUserCoupon(): String = lastCart

    fun setUserCoupon(cartUuid: String) {
        lastCart = cartUuid
    }

    var magicCartExplanationShown: Boolean

    var devEnvironment: String

    /** The backend's base URL; the debug dialog edits it and the HTTP client reads it. */
    var apiUrl: String

    /** The search service's base URL; empty means Algolia's own hosts. */
    var algoliaUrl: String

    var config: RemoteConfig

    var experiments: Experiments

    /** [experiments] under the name the cart's suggestions row reads them. */
    val currentExperiments: Experiments get() = experiments

    /** Whether the account tab should open when the account menu shows again; nothing asks for it yet. */
    val shouldOpenAccount: Boolean get() = false

    fun clear()

    /**
     * Uses non-short-circuit `and`, so all three getters are always called, even when an earlier
     * one is false.
     */
    /** Whether onboarding has been explained; pushes are handled only after it. */
    fun isOnboardingExplanationShown(): Boolean

    fun isReadyToOrder(): Boolean {
        return isAppRated and isLoggedIn() and marketId.isDifferentFromNull()
    }

    /**
     * Compares against the key's default, so a stored token equal to that default counts as no
     * token.
     */
    fun hasToken(): Boolean = token != Keys.TokenKey.defaultValue

    /**
     * All three of id, name and email must differ from their defaults; for example, a stored id of
     * -1 fails the check even with a name and email saved.
     */
    fun hasValidSession(): Boolean =
            userId != Keys.UserIdKey.defaultValue && name != Keys.UserNameKey.defaultValue && email != Keys.UserEmailKey.defaultValue

    /**
     * Each key pairs an id with a typed default. hasToken and hasValidSession compare stored
     * values against these defaults, so changing a default changes what counts as unset.
     */
    sealed class Keys<TYPE> : Identifiable<TYPE> {

        object AttributionCampaignKey : Keys<String>() {
            override val id = "attribution_campaign"
            override val defaultValue = ""
        }

        object AttributionMediumKey : Keys<String>() {
            override val id = "attribution_medium"
            override val defaultValue = ""
        }

        object AttributionSourceKey : Keys<String>() {
            override val id = "attribution_source"
            override val defaultValue = ""
        }

        object CityKey : Keys<String>() {
            override val id = "city"
            override val defaultValue = ""
        }

        object ConfigKey : Keys<RemoteConfig>() {
            override val id = "config"
            override val defaultValue = RemoteConfig()
        }

        object CountryKey : Keys<String>() {
            override val id = "country"
            /**
             * This is the only string key with a non-empty default.
             */
            override val defaultValue = "PL"
        }

        object UserCouponKey : Keys<String>() {
            override val id = "user_coupon"
            override val defaultValue = ""
        }

        object UserEmailKey : Keys<String>() {
            override val id = "user_email"
            override val defaultValue = ""
        }

        object DevEnvironmentKey : Keys<String>() {
            override val id = "dev_environment"
            override val defaultValue = ""
        }

        object ExperimentsKey : Keys<Experiments>() {
            override val id = "experiments"
            override val defaultValue = Experiments()
        }

        /**
         * -1 is the user id that hasValidSession treats as having no user.
         */
        object UserIdKey : Keys<Int>() {
            override val id = "user_id"
            override val defaultValue = -1
        }

        object AppRatedKey : Keys<Boolean>() {
            override val id = "app_rated"
            override val defaultValue = false
        }

        object UserLoggedKey : Keys<Boolean>() {
            override val id = "user_logged"
            override val defaultValue = false
        }

        object MagicCartExplanationKey : Keys<Boolean>() {
            override val id = "magic_cart_explanation"
            override val defaultValue = false
        }

        object OnboardingExplanationKey : Keys<Boolean>() {
            override val id = "onboarding_explanation"
            override val defaultValue = false
        }

        object LastCartKey : Keys<String>() {
            override val id = "last_cart"
            /**
             * The default is the string "-1", not an Int. Compare it as text.
             */
            override val defaultValue = "-1"
        }

        object UserNameKey : Keys<String>() {
            override val id = "user_name"
            override val defaultValue = ""
        }

        object UserOrdersKey : Keys<Int>() {
            override val id = "user_orders"
            override val defaultValue = 0
        }

        object UserPhoneKey : Keys<String>() {
            override val id = "user_phone"
            override val defaultValue = ""
        }

        object PushTokenKey : Keys<String>() {
            override val id = "push_token"
            override val defaultValue = ""
        }

        /**
         * Shares the -1 default with UserIdKey.
         */
        object MarketIdKey : Keys<Int>() {
            override val id = "market_id"
            override val defaultValue = -1
        }

        object PostalCodeKey : Keys<String>() {
            override val id = "postal_code"
            override val defaultValue = ""
        }

        object ApiUrlKey : Keys<String>() {
            override val id = "api_url"
            override val defaultValue = ""
        }

        object AlgoliaUrlKey : Keys<String>() {
            override val id = "algolia_url"
            override val defaultValue = ""
        }

        object TokenKey : Keys<String>() {
            override val id = "token"
            override val defaultValue = ""
        }
    }
}

/** [AppSettings] under the name many screens inject. */
typealias AppSettings2 = AppSettings
