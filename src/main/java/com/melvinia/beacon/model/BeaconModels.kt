package com.melvinia.beacon.model

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi

/**
 * Settings the app lays over the served beacon config; null keeps the served value.
 */
data class BeaconConfigOverrides(
    val docsEnabled: Boolean? = null,
    val messagingEnabled: Boolean? = null,
    val enablePreviousMessages: Boolean = true,
    val contactForm: ContactFormConfigApi? = null,
    val color: String? = null
)

fun emptyBeaconConfigOverrides() = BeaconConfigOverrides()

/**
 * The customer as the app identified them.
 */
data class BeaconUser(
    val email: String,
    val name: String? = null,
    val company: String? = null,
    val jobTitle: String? = null,
    val avatar: String? = null,
    val customAttributes: Map<String, String> = emptyMap()
) {
    val attributes: Map<String, String>
        get() = customAttributes
}

/**
 * Values the contact form starts with.
 */
data class PreFilledForm(
    val name: String = "",
    val subject: String = "",
    val message: String = "",
    val email: String = ""
)

val EMPTY_PREFILLED_FORM = PreFilledForm()

/**
 * Which part of the home screen has the focus when it opens.
 */
enum class FocusMode { NEUTRAL, SELF_SERVICE, ASK_FIRST }

/**
 * An article the app suggests instead of the served suggestions: by id, or by url with a title.
 */
sealed class SuggestedArticle {
    abstract fun isValid(): Boolean

    data class SuggestedArticleWithId(val id: String) : SuggestedArticle() {
        override fun isValid() = id.isNotBlank()
    }

    data class SuggestedArticleWithUrl(val url: String, val title: String) : SuggestedArticle() {
        override fun isValid() = url.isNotBlank() && title.isNotBlank()
    }
}
