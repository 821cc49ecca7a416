/*
 * Drives a message or contact form screen by turning each incoming action into either a posted
 * view state or a one-shot view event. A single lateinit form holds the current values,
 * attachments and missing-field state. Each edit copies it, stores the copy back and reposts the
 * whole form, so the form must be loaded before any action that reads it. Loading, sending and
 * attachment creation run in coroutines that do I/O on ioContext and touch the form on uiContext.
 * Failures those coroutines don't catch end in ExceptionHandler.
 */
package com.melvinia.beacon.internal.presentation.ui.message

import android.net.Uri
import com.melvinia.beacon.internal.core.model.CustomFieldValue
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.domain.model.CustomField
import com.melvinia.beacon.internal.domain.model.emptyCustomFieldValue
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import unnamed.Attachment
import unnamed.AttachmentHelper
import unnamed.AuthAction
import unnamed.BeaconDatastore
import unnamed.ContactFormAction.AttachmentSelected
import unnamed.ContactFormAction.BackAction
import unnamed.ContactFormAction.CancelAction
import unnamed.ContactFormAction.ClearAction
import unnamed.ContactFormAction.ConfirmAction
import unnamed.ContactFormAction.DeleteAttachment
import unnamed.ContactFormAction.DismissAction
import unnamed.ContactFormAction.ReloadAction
import unnamed.ContactFormAction.SaveForm
import unnamed.ContactFormAction.SendMessage
import unnamed.ContactFormAction.ValidateCustomField
import unnamed.ContactFormAction.ValidateEmail
import unnamed.ContactFormAction.ValidateMessage
import unnamed.ContactFormAction.ValidateName
import unnamed.ContactFormAction.ValidateSubject
import unnamed.ContactFormState2.Form
import unnamed.ContactFormState2.FormValidationError
import unnamed.ContactFormState2.LoadError
import unnamed.ContactFormState2.MessageSent
import unnamed.DispatcherProvider
import unnamed.EmailValidator
import unnamed.LoadMessageFormUseCase
import unnamed.Timber
import unnamed.ReducerAction
import unnamed.ReducerEffect
import unnamed.ReducerFormState
import unnamed.SaveDraftMessageFormUseCase
import unnamed.SendMessageEffect.AttachmentFailed
import unnamed.SendMessageEffect.CloseScreen
import unnamed.SendMessageEffect.NavigateBack
import unnamed.SendMessageEffect.ShowAttachmentPicker
import unnamed.SendMessageEffect.ShowMaxAttachmentsReached
import unnamed.SendMessageUseCase
import unnamed.ViewState

internal class SendMessageReducer(
  private val homeIsBackNav: Boolean,
  private val datastore: BeaconDatastore,
  private val loadMessageFormUseCase: LoadMessageFormUseCase,
  private val sendMessageUseCase: SendMessageUseCase,
  private val attachmentHelper: AttachmentHelper,
  private val saveDraftMessageFormUseCase: SaveDraftMessageFormUseCase,
  private val uiContext: CoroutineContext = DispatcherProvider.main(),
  private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BaseBeaconViewStateReducer() {

  /**
   * Form object that represents its values.
   */
  private lateinit var form: Form

  /**
   * Passed to the scope below so that any exception a launched coroutine does not catch is logged
   * and shown as an error state instead of being lost.
   */
  private val exceptionHandler = ExceptionHandler(this)
  /**
   * GlobalScope ties these coroutines to no lifecycle, so launched work keeps running after the
   * screen leaves.
   */
  private val scope = GlobalScope + exceptionHandler

  /**
   * Coroutine context element that reports failures back through the owning reducer.
   */
  class ExceptionHandler(
    private val reducer: SendMessageReducer
  ) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    /**
     * Logs the throwable, then posts ViewState.Error carrying it, which replaces whatever state
     * the view showed.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
      Timber.e(
        exception,
        "BeaconSendMessageReducer CoroutineExceptionHandler Caught $exception"
      )
      reducer.postViewState(ViewState.Error(exception))
    }
  }

  /**
   * Most branches handle the action themselves and return early. Only ClearAction and BackAction
   * reach offerViewEvent at the end, and any action not listed posts ViewState.Idle.
   */
  override fun reduce(action: ReducerAction, previousState: ViewState) {
    val event = when (action) {
      is ClearAction -> ReducerEffect.Singleton.instance
      is AttachmentSelected -> {
        handleAttachmentSelected(action.fileUri)
        return
      }
      is CancelAction -> {
        onAddAttachmentClicked()
        return
      }
      is DeleteAttachment -> {
        removeAttachment(action.fileName)
        return
      }
      is ReloadAction, is DismissAction -> {
        // Reload and Dismiss both go through loadForm, which reposts the cached form when one
        // exists rather than fetching again.
        loadForm()
        return
      }
      is SendMessage -> {
        sendMessage(action)
        return
      }
      is ValidateName -> {
        updateName(action.name)
        return
      }
      is ValidateSubject -> {
        updateSubject(action.subject)
        return
      }
      is ValidateMessage -> {
        updateMessage(action.message)
        return
      }
      is ValidateEmail -> {
        updateEmail(action.email)
        return
      }
      is ValidateCustomField -> {
        updateCustomField(action.field, action.value)
        return
      }
      is SaveForm -> {
        saveDraft(action)
        return
      }
      is BackAction -> NavigateBack(homeIsBackNav)
      is ConfirmAction -> {
        navigateBack()
        return
      }
      is AuthAction.Login -> {
        saveEmail(action.email)
        return
      }
      else -> {
        postViewState(ViewState.Idle)
        return
      }
    }
    offerViewEvent(event)
  }

  /**
   * Updates the View Layer to close the screen.
   */
  private fun navigateBack() {
    // When home acts as back navigation the view gets NavigateBack; otherwise it gets CloseScreen.
    if (homeIsBackNav) {
      offerViewEvent(NavigateBack(homeIsBackNav))
    } else {
      offerViewEvent(CloseScreen)
    }
  }

  /**
   * Posts the already loaded form to the View Layer, or loads it first.
   */
  private fun loadForm() {
    // Once loaded, the form is kept for this reducer's lifetime, so a reload shows current edits
    // and attachments rather than fresh data.
    if (::form.isInitialized) {
      postViewState(form)
    } else {
      // Loading is posted before the fetch. A load failure is caught here and shown as LoadError,
      // so it never reaches ExceptionHandler.
      scope.launch(context = uiContext) {
        try {
          postViewState(ViewState.Loading)
          form = withContext(ioContext) { loadMessageFormUseCase.load() }
          postViewState(form)
        } catch (t: Throwable) {
          postViewState(LoadError(t))
        }
      }
    }
  }

  /**
   * Sends a message to the backend.
   *
   * The @param action contains the details of the message, the form's attachments are sent with it.
   */
  private fun sendMessage(action: SendMessage) {
    // There is no try here: a failure in send ends in ExceptionHandler as ViewState.Error. It
    // reads form.attachments, so the form must already be loaded.
    scope.launch(context = uiContext) {
      postViewState(ViewState.Loading)
      val newState = withContext(ioContext) {
        sendMessageUseCase.send(action, form.attachments.values.toList())
      }

      // A validation failure is folded into the form's missing fields and the form is reposted,
      // rather than posting the error state itself.
      if (newState is FormValidationError) {
        updateFormState(newState.missingFields)
      } else {
        postViewState(newState)
      }
    }
  }

  /**
   * Updates the form with the values posted back from the View layer.
   */
  private fun updateSubject(subject: String) {
    // Subject counts as missing only when the config shows it; with showSubject false, an empty
    // subject still gives subjectMissing = false.
    val subjectMissing = form.contactFormConfigApi.showSubject && subject.isBlank()
    val formState = form.missingFields.copy(subjectMissing = subjectMissing)
    setFormState(formState.formValid, formState)
  }

  /**
   * Updates the form with the values posted back from the View layer.
   */
  private fun updateMessage(message: String) {
    // Message is always required; a whitespace-only text like "  " counts as missing.
    val messageMissing = message.isBlank()
    val formState = form.missingFields.copy(messageMissing = messageMissing)
    setFormState(formState.formValid, formState)
  }

  /**
   * Updates the form with the values posted back from the View layer.
   */
  private fun updateEmail(email: String) {
    // Starts as valid, so for visitors emailInvalid always ends up false whatever they typed.
    var emailValid = true

    // Only validate the email when the datastore doesn't report a visitor
    if (!datastore.isVisitor) {
      emailValid = EmailValidator.isValid(email)
    }

    val formState = form.missingFields.copy(emailInvalid = !emailValid)
    setFormState(formState.formValid, formState)
  }

  /**
   * Updates the form with the values posted back from the View layer.
   */
  private fun updateName(name: String) {
    // As with subject, name is required only when the config shows the name field.
    val nameMissing = form.contactFormConfigApi.showName && name.isBlank()
    val formState = form.missingFields.copy(nameMissing = nameMissing)
    setFormState(formState.formValid, formState)
  }

  /**
   * Same effect as setFormState, but formValid is taken from the returned form state.
   */
  private fun updateFormState(formState: ReducerFormState) {
    form = form.copy(missingFields = formState, formValid = formState.formValid)
    postViewState(form)
  }

  /**
   * Creates an attachment from the selected file and adds it to the form.
   */
  private fun handleAttachmentSelected(uri: Uri) {
    // The attachment is built on ioContext. Only AttachmentUploadException becomes an
    // AttachmentFailed event; any other failure reaches ExceptionHandler.
    scope.launch(context = ioContext) {
      try {
        val attachment = attachmentHelper.createAttachment(uri)
        // Switches to uiContext before changing the form, so form updates stay on the UI context.
        withContext(uiContext) { addAttachment(attachment) }
      } catch (throwable: AttachmentUploadException) {
        offerViewEvent(AttachmentFailed(throwable))
      }
    }
  }

  /**
   * Adds the attachment to the [form]'s attachments.
   */
  private fun addAttachment(attachment: Attachment) {
    // Attachments are keyed by file name, so picking a file whose name is already present replaces
    // that entry and the count does not grow.
    val attachments = form.attachments.toMutableMap()
    attachments[attachment.fileName] = attachment
    form = form.copy(attachments = attachments)
    postViewState(form)
  }

  /**
   * Removes the attachment from [form]'s attachments.
   */
  private fun removeAttachment(fileName: String) {
    val attachments = form.attachments.toMutableMap()
    // Removing a name that isn't present changes nothing, but the form is still reposted.
    attachments.remove(fileName)
    form = form.copy(attachments = attachments)
    postViewState(form)
  }

  private fun setFormState(formValid: Boolean, formState: ReducerFormState) {
    form = form.copy(missingFields = formState, formValid = formValid)
    postViewState(form)
  }

  private fun onAddAttachmentClicked() {
    // The limit is checked here, before the picker opens; addAttachment itself does not check the
    // count.
    if (hasMaxAttachments()) {
      offerViewEvent(ShowMaxAttachmentsReached)
    } else {
      offerViewEvent(ShowAttachmentPicker)
    }
  }

  // At most 3 attachments can be added
  private fun hasMaxAttachments(): Boolean {
    // Compares with exactly 3.
    return form.attachments.size == 3
  }

  private fun updateCustomField(field: CustomField, value: CustomFieldValue) {
    // The value is stored before validation, so even an invalid entry is kept in the form.
    storeCustomFieldValue(field, value)

    val isValueValid = isCustomFieldValid(field, value)

    // A valid value drops the field from the missing list if it was listed. An invalid one adds it
    // only if it isn't listed yet, which avoids duplicates by id. Null means the list is
    // unchanged. Example: a required field with an empty value that is not yet listed gets
    // appended.
    val newFormState = if (isValueValid) {
      val missingField = form.missingFields.customFields.firstOrNull { it.id == field.id }
      if (missingField != null) {
        val fields = form.missingFields.customFields.toMutableList()
        fields.remove(missingField)
        form.missingFields.copy(customFields = fields)
      } else {
        null
      }
    } else {
      if (field.id in form.missingFields.customFields.map(CustomField::id)) {
        null
      } else {
        val fields = form.missingFields.customFields.toMutableList()
        fields.add(field)
        form.missingFields.copy(customFields = fields)
      }
    }
    // A null result falls back to the current missing fields, so the form is reposted even when
    // nothing changed.
    setFormState((newFormState ?: form.missingFields).formValid, newFormState ?: form.missingFields)
  }

  private fun storeCustomFieldValue(field: CustomField, value: CustomFieldValue) {
    // Writes straight into the current form's map instead of copying the form, so the stored value
    // is not posted until the next setFormState.
    form.customFieldValues[field.id] = value.value
  }

  private fun saveDraft(action: SaveForm) {
    // After a MessageSent state, SaveForm actions are ignored and no draft is written.
    if (currentViewState !is MessageSent) {
      saveDraftMessageFormUseCase.save(action.formFieldValues)
    }
  }

  private fun isCustomFieldValid(field: CustomField, value: CustomFieldValue): Boolean {
    // Valid when the value is neither the shared empty value nor an empty string, or when the
    // field is optional; an optional field with an empty value is valid.
    return (value != emptyCustomFieldValue && value.value.isNotEmpty()) || !field.required
  }

  private fun saveEmail(email: String) {
    // An invalid login email is dropped without any state or event.
    if (EmailValidator.isValid(email)) {
      datastore.storeEmail(email)
    }
  }
}
