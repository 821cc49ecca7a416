/*
 * View states of a contact form: idle, an editable form with its config, message, attachments,
 * validity flag and draft, or sent.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi

internal sealed class ContactFormState : ViewState {
    /**
     * Error extends ViewState.Error, not ContactFormState, so it is outside this sealed hierarchy.
     */
    class Error(error: Throwable) : ViewState.Error(error)
    object Idle : ContactFormState()
    data class Form(
        val contactFormConfigApi: ContactFormConfigApi,
        val message: String,
        val attachments: Map<String, Attachment>,
        val formValid: Boolean,
        val draft: String
    ) : ContactFormState()

    object Sent : ContactFormState()
}
