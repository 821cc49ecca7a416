package unnamed

import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.model.PreFilledForm

/**
 * Which contact form fields are missing or wrong; the form may be sent when none is.
 */
data class ReducerFormState(
    val nameMissing: Boolean = false,
    val emailInvalid: Boolean = false,
    val subjectMissing: Boolean = false,
    val messageMissing: Boolean = false,
    val customFields: List<CustomField> = emptyList()
) {
    val formValid: Boolean
        get() = !nameMissing && !emailInvalid && !subjectMissing && !messageMissing && customFields.isEmpty()
}

/**
 * One-shot effects of the contact form.
 */
sealed class SendMessageEffect : ReducerEffect {
    data class AttachmentFailed(val error: Throwable) : SendMessageEffect()
    object CloseScreen : SendMessageEffect()
    data class NavigateBack(val homeIsBackNav: Boolean) : SendMessageEffect()
    object ShowAttachmentPicker : SendMessageEffect()
    object ShowMaxAttachmentsReached : SendMessageEffect()
}

/**
 * Builds the contact form: the config's fields, the custom fields when enabled, the agents and
 * what the customer typed last time.
 */
class LoadMessageFormUseCase(private val datastore: BeaconDatastore, private val apiClient: BeaconApiClient) {
    suspend fun load(): ContactFormState2.Form {
        val config = datastore.contactFormConfig
        val draft = datastore.savedContactFormDraft
        return ContactFormState2.Form(
            agents = datastore.agents.toAgentListUi(),
            customFields = if (config.customFieldsEnabled) apiClient.getCustomFields() else emptyList(),
            contactFormConfigApi = config,
            attachments = emptyMap(),
            missingFields = ReducerFormState(),
            formValid = false,
            prefill = if (draft.message.isNotEmpty()) draft else datastore.prefilledForm,
            isVisitor = datastore.isVisitor
        )
    }
}

class SaveDraftMessageFormUseCase(private val datastore: BeaconDatastore) {
    fun save(values: FormFieldValues) {
        datastore.savedContactFormDraft = PreFilledForm(values.firstName, values.subject, values.fields, values.email)
    }
}

/**
 * Checks the form and, when it is complete, creates the conversation: a visitor's email is stored
 * first, so the help desk knows whom to answer.
 */
internal class SendMessageUseCase(
    private val datastore: BeaconDatastore,
    private val apiClient: BeaconApiClient,
    private val createConversationUseCase: CreateConversationUseCase
) {
    suspend fun send(action: ContactFormAction.SendMessage, attachments: List<Attachment>): ViewState {
        val values = action.formFieldValues
        val config = datastore.contactFormConfig
        val filled = values.customFields.filterValues { it.value.isNotBlank() }.keys
        val missing = ReducerFormState(
            nameMissing = config.showName && values.firstName.isBlank(),
            emailInvalid = datastore.isVisitor && !EmailValidator.isValid(values.email),
            subjectMissing = config.showSubject && values.subject.isBlank(),
            messageMissing = values.fields.isBlank(),
            customFields = (if (config.customFieldsEnabled) apiClient.getCustomFields() else emptyList()).filter { it.required && it.id !in filled }
        )
        if (!missing.formValid) return ContactFormState2.FormValidationError(missing)
        if (datastore.isVisitor) datastore.login(values.email, values.firstName.ifBlank { null })
        return createConversationUseCase(action)
    }
}

/**
 * What the customer did before writing, sent along with a new conversation.
 */
class TimelineTracker {
    private val events = mutableListOf<com.melvinia.beacon.internal.domain.model.TimelineEvent>()

    @Synchronized
    fun track(type: String, title: String) {
        events += com.melvinia.beacon.internal.domain.model.TimelineEvent(type, title, System.currentTimeMillis())
    }

    @Synchronized
    fun getTimelineEvents() = events.toList()

    @Synchronized
    fun clear() = events.clear()
}

interface PushSubscription {
    suspend fun subscribeToConvo(convoId: String)
    fun canSubscribe(): Boolean
    suspend fun registerPushToken()
}

object BeaconLogger {
    fun logError(e: Throwable, message: String) = Timber.e(e, message)
    fun debug(message: String) = Timber.d(message)
}
