/*
 * Lists every action a contact form's reducer can receive, as a closed set: dialog and navigation
 * choices, adding or deleting attachments, clearing, reloading, saving or sending the entered
 * values, and per-field validation requests.
 */
package unnamed

import android.net.Uri
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField

sealed class ContactFormAction : ReducerAction {
    object DismissAction : ContactFormAction()
    object ConfirmAction : ContactFormAction()
    object BackAction : ContactFormAction()
    object CancelAction : ContactFormAction()
    data class AttachmentSelected(val fileUri: Uri) : ContactFormAction()
    data class DeleteAttachment(val fileName: String) : ContactFormAction()
    object ClearAction : ContactFormAction()
    object ReloadAction : ContactFormAction()
    /**
     * Saving and sending both carry the whole FormFieldValues snapshot, while each validation
     * action carries only the one value it checks.
     */
    data class SaveForm(val formFieldValues: FormFieldValues) : ContactFormAction()
    data class SendMessage(val formFieldValues: FormFieldValues) : ContactFormAction()
    data class ValidateName(val name: String) : ContactFormAction()
    data class ValidateSubject(val subject: String) : ContactFormAction()
    data class ValidateMessage(val message: String) : ContactFormAction()
    data class ValidateEmail(val email: String) : ContactFormAction()
    data class ValidateCustomField(val field: CustomField, val value: CustomFieldValue) :
        ContactFormAction()
}
