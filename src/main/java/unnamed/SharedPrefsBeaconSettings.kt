/*
 * Persists Beacon configuration, user identity, session attributes, agents and push state in one
 * SharedPreferences. Most values are plain strings, booleans or JSON written with ApiJson.parser.
 * Getters re-read and parse on every access and fall back to an empty, invalid or default value
 * when the key is blank or missing, so nothing is cached in memory. Setters for user details go
 * through putStringAndIdentify, which also raises isShouldIdentifyCustomer. A change of beaconId
 * wipes the stored agents and config. login, logout and clearUserIdentity combine these setters in
 * a fixed order.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.ChatConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.core.model.SdkVersion
import com.melvinia.beacon.internal.core.model.invalidBeacon
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.BeaconUser
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.model.SuggestedArticle
import com.melvinia.beacon.model.emptyBeaconConfigOverrides
import java.util.HashMap

/**
 * SharedPreferences backed implementation of the [BeaconDatastore]
 */
internal class SharedPrefsBeaconSettings(
    private val prefs: SharedPreferences,
    private val sessionAttributeMapCleaner: SessionAttributeFilter = SessionAttributeFilter(),
    private val userSpecialAttributesValidator: SpecialAttributesHolder = SpecialAttributesHolder(
        SpecialAttributeValidators.defaults()
    ),
    private val sdkUpgradeCallback: SdkUpgradeCallback = DefaultSdkUpgradeCallback(),
    private val parser: JsonParser2 = ApiJson.parser,
    private val uuidIdGenerator: UuidIdGenerator = UuidIdGenerator()
) : BeaconDatastore {

    /**
     * Each key names one preference entry; renaming a string leaves data saved under the old key
     * unread on existing installs.
     */
    companion object {
        private const val SIGNATURE = "com.melvinia.beacon.SIGNATURE"
        private const val ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES =
            "com.melvinia.beacon.ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES"
        private const val LOGS_ENABLED = "com.melvinia.beacon.LOGS_ENABLED"
        private const val BEACON_ID = "com.melvinia.beacon.BEACON_ID"
        private const val AGENTS = "com.melvinia.beacon.AGENTS"
        private const val SESSION_ATTRIBUTES = "com.melvinia.beacon.SESSION_ATTRIBUTES"
        private const val INSTALL_ID = "com.melvinia.beacon.INSTALL_ID"
        private const val SHOULD_IDENTIFY_CUSTOMER = "com.melvinia.beacon.SHOULD_IDENTIFY_CUSTOMER"
        private const val SHOW_PREFILLED_CUSTOM_FIELDS = "com.melvinia.beacon.SHOW_PREFILLED_CUSTOM_FIELDS"
        private const val APP_ID = "com.melvinia.beacon.APP_ID"
        private const val SDK_VERSION = "com.melvinia.beacon.SDK_VERSION"
        private const val AVATAR = "com.melvinia.beacon.AVATAR"
        private const val CONFIG_OVERRIDES = "com.melvinia.beacon.CONFIG_OVERRIDES"
        private const val EMAIL = "com.melvinia.beacon.EMAIL"
        private const val COMPANY = "com.melvinia.beacon.COMPANY"
        private const val PUSH_TOKEN = "com.melvinia.beacon.PUSH_TOKEN"
        private const val JOB_TITLE = "com.melvinia.beacon.JOB_TITLE"
        private const val NAME = "com.melvinia.beacon.NAME"
        private const val CONFIG = "com.melvinia.beacon.CONFIG"
        private const val PUSH_TOKEN_REGISTERED = "com.melvinia.beacon.PUSH_TOKEN_REGISTERED"
        private const val USER_ATTRIBUTES = "com.melvinia.beacon.USER_ATTRIBUTES"
        private const val IS_VISITOR = "com.melvinia.beacon.IS_VISITOR"
        private const val PREFILL_FORM = "com.melvinia.beacon.PREFILL_FORM"
        private const val HAS_PREVIOUS_CONVERSATIONS = "com.melvinia.beacon.HAS_PREVIOUS_CONVERSATIONS"
        private const val SAVED_CONTACT_FORM_DRAFT = "com.melvinia.beacon.SAVED_CONTACT_FORM_DRAFT"
    }

    /**
     * checkSdkUpgrade reads this as the previously installed version, then overwrites it with the
     * current one.
     */
    var sdkVersion: SdkVersion
        get() = SdkVersion(
            prefs.getStringPrefOrDefault(SDK_VERSION, SdkVersion.DEFAULT.value)
        )
        set(value) {
            prefs.edit().putString(SDK_VERSION, value.value).apply()
        }

    /**
     * The install id is made first, so the upgrade callback, which receives this instance, already
     * finds one.
     */
    init {
        ensureInstallId()
        checkSdkUpgrade()
    }

    //region Configuration
    override val config: BeaconConfigApi
        get() = prefs.getStringPref(CONFIG).let {
            // A blank entry or a null parse result both yield invalidBeacon, so config is never
            // null.
            if (it.isNotBlank()) {
                ApiJson.parser.adapter(BeaconConfigApi::class.java).fromJson(it)
            } else null
        } ?: invalidBeacon

    /**
     * commit writes to disk synchronously before returning, unlike the apply used by the other
     * setters.
     */
    @SuppressLint("ApplySharedPref")
    override fun setConfig(value: BeaconConfigApi) {
        // Commit rather than apply.
        prefs.edit().putString(CONFIG, ApiJson.parser.adapter(BeaconConfigApi::class.java).toJson(value))
            .commit()
    }

    override val configOverrides: BeaconConfigOverrides
        get() = prefs.getStringPref(CONFIG_OVERRIDES).let { configOverridesJson ->
            if (configOverridesJson.isNotBlank()) {
                ApiJson.parser.adapter(BeaconConfigOverrides::class.java).fromJson(configOverridesJson)
            } else null
        } ?: emptyBeaconConfigOverrides()

    override fun setConfigOverrides(value: BeaconConfigOverrides) {
        prefs.edit()
            .putString(CONFIG_OVERRIDES, ApiJson.parser.adapter(BeaconConfigOverrides::class.java).toJson(value))
            .apply()
    }

    // Stored config merged with the stored overrides
    override val beaconConfig: BeaconConfigApi
        get() = config.withOverrides(configOverrides)

    /**
     * Reads only the overrides, not the merged config.
     */
    override val isPreviousMessagesEnabled: Boolean
        get() = configOverrides.enablePreviousMessages

    // Messaging is allowed unless the overrides turn it off
    override val isMessagingAllowed: Boolean
        get() = configOverrides.messagingEnabled ?: true

    /**
     * Uses the merged config, unlike isMessagingAllowed, which looks at the overrides alone.
     */
    override val isMessagingEnabled: Boolean
        get() = beaconConfig.messagingEnabled

    override val contactFormConfig: ContactFormConfigApi
        get() = beaconConfig.messaging.contactForm

    override val chatConfig: ChatConfigApi
        get() = beaconConfig.messaging.chat

    override val authType: BeaconAuthType
        get() = beaconConfig.messaging.authType

    /**
     * A null base docs URL becomes an empty string.
     */
    override val docsUrl: String
        get() = beaconConfig.docsConfig.baseDocsUrl.orEmpty()

    override val isDocsEnabled: Boolean
        get() = beaconConfig.docsEnabled

    /**
     * Takes the name from the stored config without applying overrides.
     */
    override val companyName: String
        get() = config.companyName

    /**
     * Defaults to true when nothing has been stored; this class never writes the key.
     */
    override val isShowPrefilledCustomFields: Boolean
        get() = prefs.getBoolean(SHOW_PREFILLED_CUSTOM_FIELDS, true)
    //endregion

    //region Prefilled Form
    override var prefilledForm: PreFilledForm
        get() = prefs.getStringPref(PREFILL_FORM).let {
            if (it.isNotBlank()) {
                ApiJson.parser.adapter(PreFilledForm::class.java).fromJson(it)
            } else null
        } ?: EMPTY_PREFILLED_FORM
        set(value) {
            prefs.edit().putString(PREFILL_FORM, ApiJson.parser.adapter(PreFilledForm::class.java).toJson(value)).apply()
        }
    override var savedContactFormDraft: PreFilledForm
        get() = prefs.getStringPref(SAVED_CONTACT_FORM_DRAFT).let {
            // The contact form draft uses the same parse-or-empty fallback as prefilledForm.
            if (it.isNotBlank()) {
                ApiJson.parser.adapter(PreFilledForm::class.java).fromJson(it)
            } else null
        } ?: EMPTY_PREFILLED_FORM
        set(value) {
            prefs.edit().putString(SAVED_CONTACT_FORM_DRAFT, ApiJson.parser.adapter(PreFilledForm::class.java).toJson(value)).apply()
        }
    //endregion

    //region Beacon Settings
    override var beaconId: String
        get() = prefs.getStringPref(BEACON_ID)
        set(value) {
            // The old id must be read before the write, or the comparison would always see the new
            // value.
            val existingValue = beaconId
            prefs.edit().putString(BEACON_ID, value).apply()

            // Only a real change clears agents and config; setting the same id again keeps them.
            if (existingValue != value) {
                clearAgentsAndConfig()
            }
        }
    override var signature: String
        get() = prefs.getStringPref(SIGNATURE)
        set(value) {
            prefs.edit().putString(SIGNATURE, value).apply()
        }

    override var appId: String
        get() = prefs.getStringPref(APP_ID)
        set(value) {
            prefs.edit().putString(APP_ID, value).apply()
        }

    override var installId: String
        get() = prefs.getStringPref(INSTALL_ID)
        set(value) {
            prefs.edit().putString(INSTALL_ID, value).apply()
        }

    /**
     * Defaults to false until putStringAndIdentify or markCustomerIdentified sets it.
     */
    override var isShouldIdentifyCustomer: Boolean
        get() = prefs.getBoolean(SHOULD_IDENTIFY_CUSTOMER, false)
        set(value) {
            prefs.edit().putBoolean(SHOULD_IDENTIFY_CUSTOMER, value).apply()
        }

    override val articleSuggestionOverrides: List<SuggestedArticle>
        get() = prefs.getStringPref(ARTICLE_SUGGESTION_WITH_LINK_SUPPORT_OVERRIDES).let {
            if (it.isNotBlank()) {
                ApiJson.parser
                    .adapter<List<SuggestedArticle>>(java.util.List::class.java, SuggestedArticle::class.java)
                    .fromJson(it)
            } else null
        } ?: emptyList()
    //endregion

    //region User
    /**
     * User details - provided by the user
     * See [BeaconUser]
     */
    override var email: String
        get() = prefs.getStringPref(EMAIL)
        set(value) {
            // A blank value removes the key without flagging identification, a valid one is stored
            // and flagged, and an invalid one is only logged, keeping the previous email.
            when {
                value.isBlank() -> {
                    prefs.edit().remove(EMAIL).apply()
                    Timber.w("Email is empty/blank so removing")
                }
                EmailValidator.isValid(value) -> {
                    putStringAndIdentify(EMAIL, value)
                }
                else -> Timber.w("Email: $value *not* saved as was invalid")
            }
        }
    override val hasEmail: Boolean
        get() = email.isNotEmpty()

    /**
     * Null when never stored or when a null was written, since putString with null removes the
     * key.
     */
    override var name: String?
        get() = prefs.getString(NAME, null)
        set(value) {
            putStringAndIdentify(NAME, value)
        }

    override var jobTitle: String?
        get() = prefs.getString(JOB_TITLE, null)
        set(value) {
            putStringAndIdentify(JOB_TITLE, value)
        }

    override var company: String?
        get() = prefs.getString(COMPANY, null)
        set(value) {
            putStringAndIdentify(COMPANY, value)
        }

    override var avatar: String?
        get() = prefs.getString(AVATAR, null)
        set(value) {
            putStringAndIdentify(AVATAR, value)
        }

    override var userAttributes: Map<String, String>
        get() = prefs.getStringPref(USER_ATTRIBUTES).let {
            if (it.isNotBlank()) {
                // The getter returns a fresh mutable copy, so edits to it persist only when the
                // map is assigned back.
                ApiJson.parser.adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java)
                    .fromJson(it)
            } else null
        }?.let {
            // Copy into a new mutable map.
            it.toMutableMap()
        } ?: mutableMapOf()
        set(value) {
            val json = ApiJson.parser
                .adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java)
                .toJson(value)
            // Stored as one JSON string; every assignment flags the customer for identification.
            putStringAndIdentify(USER_ATTRIBUTES, json)
        }


    override var sessionAttributes: Map<String, String>
        get() = prefs.getStringPref(SESSION_ATTRIBUTES).let {
            if (it.isNotBlank()) {
                ApiJson.parser.adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java)
                    .fromJson(it)
            } else null
        }?.let {
            // Copy into a new mutable map.
            it.toMutableMap()
        } ?: mutableMapOf()
        set(value) {
            // Session attributes pass through the filter before storage and, unlike user
            // attributes, do not flag identification.
            val filtered = sessionAttributeMapCleaner.filterAttributes(value)
            val json = ApiJson.parser
                .adapter<Map<String, String>>(Map::class.java, String::class.java, String::class.java)
                .toJson(filtered)
            prefs.edit().putString(SESSION_ATTRIBUTES, json).apply()
        }

    override fun clearSessionAttributes() {
        // Going through the setter means the empty map is filtered and stored as JSON rather than
        // removed.
        sessionAttributes = HashMap()
    }

    /**
     * Each field is read from preferences at call time, so the user is a snapshot.
     */
    override fun buildUser(): BeaconUser {
        return BeaconUser(
            email = email,
            name = name,
            company = company,
            jobTitle = jobTitle,
            avatar = avatar,
            customAttributes = userAttributes
        )
    }
    //endregion

    //region Agents
    override var agents: List<BeaconAgent>
        get() = prefs.getStringPref(AGENTS).let { agentList ->
            if (agentList.isNotBlank()) {
                ApiJson.parser.adapter<List<BeaconAgent>>(java.util.List::class.java, BeaconAgent::class.java)
                    .fromJson(agentList)
            } else null
        } ?: emptyList()
        set(value) {
            val agentListJson = ApiJson.parser
                .adapter<List<BeaconAgent>>(java.util.List::class.java, BeaconAgent::class.java)
                .toJson(value)
            // The whole list is replaced on each assignment.
            prefs.edit().putString(AGENTS, agentListJson).apply()
        }
    override var isVisitor: Boolean
        get() = prefs.getBoolean(IS_VISITOR, true)
        set(value) {
            prefs.edit().putBoolean(IS_VISITOR, value).apply()
        }

    override var hasPreviousConversations: Boolean
        get() = prefs.getBoolean(HAS_PREVIOUS_CONVERSATIONS, false)
        set(value) {
            prefs.edit().putBoolean(HAS_PREVIOUS_CONVERSATIONS, value).apply()
        }
    //endregion

    //region Clear data
    override fun login(email: String, name: String?) {
        // The visitor flag drops before any identity is written.
        isVisitor = false
        this.name = name
        val previousEmail = this.email
        // The signature is cleared only when the email changes and one exists; for example, with
        // "a@x" and a signature stored, login("b@x") empties the signature before storing "b@x".
        if (previousEmail != email && signature.isNotEmpty()) {
            Timber.w("The signature associated with the previous Email: $previousEmail has been removed")
            signature = ""
        }
        // Written last, under the email setter rules, so an invalid address is not stored.
        this.email = email
    }

    override fun logout() {
        // Note: APP-ID and draft conversation text are not cleared
        email = ""
        signature = ""

        name = null
        company = null
        jobTitle = null
        avatar = null
        userAttributes = HashMap()
        clearSessionAttributes()

        // Push
        pushToken = ""
        isPushTokenRegistered = false

        prefilledForm = EMPTY_PREFILLED_FORM
        savedContactFormDraft = EMPTY_PREFILLED_FORM
        isVisitor = true
        // Emptying installId first lets ensureInstallId generate a fresh id, so each logout starts
        // a new install identity.
        installId = ""
        hasPreviousConversations = false
        ensureInstallId()
    }

    override fun clearUserIdentity(historyCleared: Boolean) {
        // Name and email are wiped only for a visitor whose history was cleared; name becomes an
        // empty string, while email's blank branch removes the key.
        if (isVisitor && historyCleared) {
            name = ""
            email = ""
        }
        // The contact form draft is cleared in every case.
        savedContactFormDraft = EMPTY_PREFILLED_FORM
    }

    override fun clearPrefilledForm() {
        prefilledForm = EMPTY_PREFILLED_FORM
    }
    //endregion

    //region Push
    override var pushToken: String
        get() = prefs.getStringPref(PUSH_TOKEN)
        set(value) {
            prefs.edit().putString(PUSH_TOKEN, value).apply()
        }

    override var isPushTokenRegistered: Boolean
        get() = prefs.getBoolean(PUSH_TOKEN_REGISTERED, false)
        set(value) {
            prefs.edit().putBoolean(PUSH_TOKEN_REGISTERED, value).apply()
        }
    //endregion

    //region Logs
    override var logsEnabled: Boolean
        get() = prefs.getBoolean(LOGS_ENABLED, false)
        set(value) {
            prefs.edit().putBoolean(LOGS_ENABLED, value).apply()
        }
    //endregion

    fun markCustomerIdentified() {
        isShouldIdentifyCustomer = true
    }

    // Stores the value and flags the customer for identification
    fun putStringAndIdentify(key: String, value: String?) {
        // apply writes in the background. The identify flag is raised even when the value is
        // unchanged or null, and a null value removes the key.
        prefs.edit().putString(key, value).apply()
        markCustomerIdentified()
    }

    fun ensureInstallId() {
        // Only an empty id is replaced, so an existing install id survives restarts.
        if (installId.isEmpty()) {
            installId = uuidIdGenerator.generate()
        }
    }

    /**
     * The config write commits synchronously while the agent list is applied in the background.
     */
    fun clearAgentsAndConfig() {
        agents = emptyList()
        setConfig(invalidBeacon)
    }

    fun checkSdkUpgrade() {
        // The current version is fixed in code. The callback runs only when SdkVersionChecker
        // reports an upgrade from the stored version.
        val currentVersion = SdkVersion("4.0.2")
        SdkVersionChecker.checkUpgrade(sdkVersion, currentVersion) {
            sdkUpgradeCallback.onSdkUpgrade(this)
        }
        // Stored whether or not an upgrade ran, so the next construction compares against 4.0.2.
        sdkVersion = currentVersion
    }
}
