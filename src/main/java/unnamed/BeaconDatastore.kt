/*
 * Declares the SDK's stored state as properties that implementations persist, and derives its own
 * defaults from them: the helpers below only read or write those properties, so an implementation
 * supplies storage once and gets the derived checks with it. Writes through helpers such as
 * setConversationCreated change the same values that canShowPreviousMessages then reads.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.BeaconAuthType
import com.melvinia.beacon.internal.core.model.BeaconConfigApi
import com.melvinia.beacon.internal.core.model.ChatConfigApi
import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.domain.model.BeaconAgent
import com.melvinia.beacon.model.BeaconConfigOverrides
import com.melvinia.beacon.model.BeaconUser
import com.melvinia.beacon.model.EMPTY_PREFILLED_FORM
import com.melvinia.beacon.model.PreFilledForm
import com.melvinia.beacon.model.SuggestedArticle

/**
 * Everything the help-desk SDK keeps between runs: the beacon, its config, the customer and push
 * state. The defaults below are derived from the stored values.
 */
interface BeaconDatastore {
    val config: BeaconConfigApi
    fun setConfig(value: BeaconConfigApi)
    val configOverrides: BeaconConfigOverrides
    fun setConfigOverrides(value: BeaconConfigOverrides)
    /**
     * beaconConfig is separate from config: isChatEnabled and isTranscriptEnabled read
     * beaconConfig, while isConfigured reads config.
     */
    val beaconConfig: BeaconConfigApi
    val isPreviousMessagesEnabled: Boolean
    val isMessagingAllowed: Boolean
    val isMessagingEnabled: Boolean
    val contactFormConfig: ContactFormConfigApi
    val chatConfig: ChatConfigApi
    val authType: BeaconAuthType
    val docsUrl: String
    val isDocsEnabled: Boolean
    val companyName: String
    val isShowPrefilledCustomFields: Boolean
    var prefilledForm: PreFilledForm
    var savedContactFormDraft: PreFilledForm
    var beaconId: String
    var signature: String
    var appId: String
    var installId: String
    var isShouldIdentifyCustomer: Boolean
    val articleSuggestionOverrides: List<SuggestedArticle>
    var email: String
    val hasEmail: Boolean
    var name: String?
    var jobTitle: String?
    var company: String?
    var avatar: String?
    var userAttributes: Map<String, String>
    var sessionAttributes: Map<String, String>
    fun clearSessionAttributes()
    fun buildUser(): BeaconUser
    var agents: List<BeaconAgent>
    var isVisitor: Boolean
    var hasPreviousConversations: Boolean
    fun login(email: String, name: String?)
    fun logout()
    fun clearUserIdentity(historyCleared: Boolean)
    fun clearPrefilledForm()
    var pushToken: String
    var isPushTokenRegistered: Boolean
    var logsEnabled: Boolean

    /**
     * The device is known to the help desk by its install id.
     */
    val deviceId: String
        get() = installId
    /**
     * The push client id is the appId, and sdkName is fixed.
     */
    val pushClientId: String
        get() = appId
    val sdkName: String
        get() = "Beacon-Android"
    val contactFormConfigApi: ContactFormConfigApi
        get() = contactFormConfig

    fun deviceId(): String = deviceId
    /**
     * Both must hold: a valid stored config with an empty beaconId still counts as not configured.
     */
    fun isConfigured(): Boolean = beaconId.isNotEmpty() && config.isValid()
    fun isEnabled(): Boolean = isDocsEnabled || isMessagingEnabled
    /**
     * Needs messaging allowed and chat enabled in the config's messaging section; either one false
     * disables chat.
     */
    fun isChatEnabled(): Boolean = isMessagingAllowed && beaconConfig.messaging.chatEnabled
    fun isTranscriptEnabled(): Boolean = beaconConfig.emailTranscriptEnabled
    /**
     * Map plus lets the right side win, so a session attribute overrides a user attribute with the
     * same key: user plan=free and session plan=pro give plan=pro.
     */
    fun getAttributes(): Map<String, String> = userAttributes + sessionAttributes
    fun getSuggestedArticles(): List<SuggestedArticle> = articleSuggestionOverrides
    fun setConversationCreated(created: Boolean) {
        hasPreviousConversations = created
    }
    /**
     * Clears only the prefilled form; the saved contact-form draft stays until clearSavedState.
     */
    fun clearPendingData() = clearPrefilledForm()
    fun clearSavedState() {
        savedContactFormDraft = EMPTY_PREFILLED_FORM
    }

    /**
     * Previous messages show when enabled and the customer has an email or wrote before.
     */
    fun canShowPreviousMessages(): Boolean = isPreviousMessagesEnabled && (hasEmail || hasPreviousConversations)
    /**
     * Only checks for a non-empty token; isPushTokenRegistered is not consulted.
     */
    fun isPushEnabled(): Boolean = pushToken.isNotEmpty()
    /**
     * hasUser follows hasEmail alone, so a stored name without an email counts as no user.
     */
    fun hasUser(): Boolean = hasEmail
    fun shouldIdentifyCustomer(): Boolean = isShouldIdentifyCustomer
    fun loadUser(): BeaconUser = buildUser()
    fun updateShouldIdentifyCustomer(should: Boolean) {
        isShouldIdentifyCustomer = should
    }
    fun storeEmail(email: String) {
        this.email = email
    }
}
