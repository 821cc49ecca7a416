package com.melvinia.beacon.internal.core.model

import com.melvinia.beacon.model.BeaconConfigOverrides

/**
 * How the customer proves who they are: basic sends the device id, secure a signature.
 */
enum class BeaconAuthType { basic, secure }

/**
 * Which contact form fields show.
 */
data class ContactFormConfigApi(
    val showName: Boolean = false,
    val showSubject: Boolean = false,
    val allowAttachments: Boolean = false,
    val customFieldsEnabled: Boolean = false
)

data class ChatConfigApi(val allowAttachments: Boolean = false)

data class MessagingConfigApi(
    val authType: BeaconAuthType = BeaconAuthType.basic,
    val chatEnabled: Boolean = false,
    val contactForm: ContactFormConfigApi = ContactFormConfigApi(),
    val chat: ChatConfigApi = ChatConfigApi()
)

/**
 * A beacon's configuration as the help-desk API serves it. An empty id marks a config that was
 * never loaded.
 */
data class BeaconConfigApi(
    val id: String = "",
    val name: String = "",
    val companyName: String = "",
    val docsEnabled: Boolean = false,
    val messagingEnabled: Boolean = false,
    val emailTranscriptEnabled: Boolean = false,
    val ratingsEnabled: Boolean = false,
    val messaging: MessagingConfigApi = MessagingConfigApi(),
    internal val docsConfig: DocsConfigApi = DocsConfigApi()
) {
    fun isValid(): Boolean = id.isNotEmpty()

    /**
     * Overrides that are set replace the served values; unset ones keep them.
     */
    fun withOverrides(overrides: BeaconConfigOverrides): BeaconConfigApi = copy(
        docsEnabled = overrides.docsEnabled ?: docsEnabled,
        messagingEnabled = overrides.messagingEnabled ?: messagingEnabled,
        messaging = overrides.contactForm?.let { messaging.copy(contactForm = it) } ?: messaging
    )
}

val invalidBeacon = BeaconConfigApi()

/**
 * A version string of the SDK as stored between runs.
 */
data class SdkVersion(val value: String) {
    companion object {
        val DEFAULT = SdkVersion("0.0.0")
    }
}

data class RegisterPushTokenRequestBodyApi(val token: String)

data class SubscribePushRequestBodyApi(val deviceId: String)

/**
 * Screen a beacon opens on: SEARCH, CHAT, CONTACT or ARTICLE (the screen id is then an article id).
 */
enum class BeaconScreenSelector { SEARCH, CHAT, CONTACT, ARTICLE }
