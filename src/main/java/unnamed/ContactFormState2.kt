/*
 * Models the contact form screen as a sealed set of view states. Form holds a full snapshot of
 * agents, custom fields, attachments, validation state and prefill, while the other states carry
 * single events such as an added attachment, a validation failure, a sent message, or a load or
 * send error.
 */
package unnamed

import com.melvinia.beacon.internal.core.model.ContactFormConfigApi
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.model.PreFilledForm

sealed class ContactFormState2 : ViewState {
	/**
	 * customFieldValues is a mutable map, and data class copy() is shallow, so a copied Form
	 * shares the same map instance.
	 */
	data class Form(
		val agents: AgentListUi,
		val customFields: List<CustomField>,
		val contactFormConfigApi: ContactFormConfigApi,
		val attachments: Map<String, Attachment2>,
		val missingFields: ReducerFormState,
		val formValid: Boolean,
		val prefill: PreFilledForm,
		val customFieldValues: MutableMap<Int, String> = mutableMapOf(),
		val isVisitor: Boolean
	) : ContactFormState2()

	class AttachmentAdded(val attachmentFileName: String) : ContactFormState2()
	data class FormValidationError(val missingFields: ReducerFormState) : ContactFormState2()
	data class MessageSent(val showPreviousMessages: Boolean) : ContactFormState2()
	/**
	 * LoadError and SendError extend ViewState.ErrorState and not ContactFormState2, so a when
	 * over ContactFormState2 does not cover them.
	 */
	class LoadError(error: Throwable) : ViewState.ErrorState(error)
	class SendError(error: Throwable) : ViewState.ErrorState(error)
}
