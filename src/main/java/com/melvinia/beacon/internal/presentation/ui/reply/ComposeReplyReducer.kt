/*
 * Drives a reply form for a conversation by keeping the current ContactFormState.Form in memory,
 * replacing it with a copy on each edit and posting that copy as the view state. LoadForm must
 * come before ValidateForm, attachment or Instance actions, because form is lateinit and only
 * updateSubject checks whether it is set. Attachments are created on the IO context and stored on
 * the UI context. Sending runs the use case on IO and toggles the sending flag, which decides
 * whether closing the screen saves a draft. Coroutine failures go to ExceptionHandler, which logs
 * them and posts an error state.
 */
package com.melvinia.beacon.internal.presentation.ui.reply

import android.net.Uri
import com.melvinia.beacon.internal.domain.model.AttachmentUploadException
import com.melvinia.beacon.internal.presentation.mvi.legacy.BaseBeaconViewStateReducer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import unnamed.Action
import unnamed.Attachment
import unnamed.AttachmentHelper
import unnamed.BeaconDatastore
import unnamed.ChatAction
import unnamed.ContactFormState
import unnamed.DispatcherProvider
import unnamed.DraftStore
import unnamed.Timber
import unnamed.ReplyScreenState
import unnamed.SendReplyUseCase
import unnamed.ViewState

internal class ComposeReplyReducer(
    private val sendReplyUseCase: SendReplyUseCase,
    private val datastore: BeaconDatastore,
    private val draftsProvider: DraftStore,
    private val attachmentHelper: AttachmentHelper,
    private val uiContext: CoroutineContext = DispatcherProvider.ui(),
    private val ioContext: CoroutineContext = DispatcherProvider.io()
) : BaseBeaconViewStateReducer() {

    private val exceptionHandler = ExceptionHandler(this)
    private val scope = GlobalScope + exceptionHandler

    /**
     * Used as the initial message and to clear the draft once the user edits the message.
     */
    private val emptyString = ""

    /**
     * Set once by initForm, then only replaced by copies, so it survives repeated LoadForm
     * actions.
     */
    private lateinit var form: ContactFormState.Form
    private lateinit var originalDraft: String
    /**
     * True from the start of a send until the use case returns; updateDraft reads it to skip
     * saving a draft.
     */
    private var sending: Boolean = false

    /**
     * True only when exactly three attachments are stored.
     */
    private val isFormReady: Boolean
        get() = (form.attachments.size == 3)

    override fun reduce(
        action: Action,
        previousState: ViewState
    ) {
        // Any action not listed posts ViewState.Empty.
        when (action) {
            is ChatAction.Instance -> checkFormState()
            is ChatAction.SendReply -> sendReply(action.conversationId, action.message, action.attachments)
            is ChatAction.LoadForm -> initForm(action.conversationId)
            is ChatAction.ValidateForm -> updateSubject(action.message)
            is ChatAction.CloseScreen -> updateDraft(action.conversationId, action.draft)
            is ChatAction.AttachmentSelected -> onAttachmentSelected(action.fileUri)
            is ChatAction.DeleteAttachment -> removeAttachment(action.fileName)
            else -> postViewState(ViewState.Empty)
        }
    }

    private fun onAttachmentSelected(uri: Uri) {
        // Runs on ioContext; only a successfully created attachment is handed to storeAttachment
        // on uiContext.
        scope.launch(ioContext) {
            try {
                val attachment = attachmentHelper.createAttachment(uri)
                withContext(uiContext) { storeAttachment(attachment) }
            } catch (uploadException: AttachmentUploadException) {
                // An upload failure becomes an event and leaves the form unchanged; other
                // exceptions reach exceptionHandler.
                offerViewEvent(ReplyScreenState.AttachmentUploadError(uploadException))
            }
        }
    }

    private fun storeAttachment(attachment: Attachment) {
        // Works on a copy so the previous form's map is not mutated. An attachment with an
        // existing fileName replaces the old entry.
        val attachments = form.attachments.toMutableMap()
        attachments[attachment.fileName] = attachment
        // Validity is recomputed from the new map; for example, a blank message plus one
        // attachment gives formValid true.
        form = form.copy(attachments = attachments,
                         formValid = isReplyValid(form.message, attachments.values.toList()))

        postViewState(form)
    }

    private fun removeAttachment(key: String) {
        val attachments = form.attachments.toMutableMap()
        // Removing an absent key changes nothing, but the form is still reposted; removing the
        // last attachment with a blank message makes formValid false.
        attachments.remove(key)
        form = form.copy(attachments = attachments,
                         formValid = isReplyValid(form.message, attachments.values.toList()))

        postViewState(form)
    }

    private fun updateDraft(
        key: String,
        draft: String
    ) {
        // While a send is in flight, closing posts Idle and does not save the draft.
        if (sending) {
            postViewState(ContactFormState.Idle)
        } else {
            saveDraft(key, draft)
        }
    }

    private fun sendReply(
        subject: String,
        message: String,
        attachments: List<Attachment>
    ) {
        // Validity is checked on the passed message and attachments, not on the stored form; an
        // invalid reply only emits DismissedState.
        if (!isReplyValid(message, attachments)) {
            offerViewEvent(ReplyScreenState.DismissedState)
        } else {
            scope.launch(context = uiContext) {
                // The flag is set before Idle is posted, so a CloseScreen arriving during the send
                // does not save a draft.
                setSending(true)
                postViewState(ContactFormState.Idle)

                // The use case result is posted as the new state, and the flag is cleared, while
                // still on ioContext.
                withContext(ioContext) {
                    val state = sendReplyUseCase.execute(subject, message, attachments)
                    setSending(false)
                    postViewState(state)
                }
            }
        }
    }

    private fun setSending(sending: Boolean) {
        this.sending = sending
    }

    private fun isReplyValid(
        message: String,
        attachments: List<Attachment>
    ): Boolean {
        // Valid when there is any attachment or any non-whitespace text; for example, "  " with no
        // attachments is invalid.
        return attachments.isNotEmpty() || message.isNotBlank()
    }

    private fun initForm(draftId: String) {
        // Only the first call reads the config and the stored draft; later calls repost the
        // existing form and ignore draftId.
        if (!this::form.isInitialized) {

            val contactFormConfigApi = datastore.contactFormConfigApi
            originalDraft = draftsProvider.getDraft(draftId)

            // Starts with an empty message and no attachments, carrying the stored draft text and
            // a flag for whether that draft is non-empty.
            form = ContactFormState.Form(
                contactFormConfigApi,
                emptyString,
                mapOf(),
                originalDraft.isNotEmpty(),
                originalDraft
            )
            postViewState(form)
        } else {
            postViewState(form)
        }
    }

    private fun saveDraft(
        key: String,
        draft: String
    ) {
        draftsProvider.saveDraft(key, draft)
        // The close event tells the screen whether a non-blank draft was kept.
        offerViewEvent(ReplyScreenState.CloseReplyScreen(draft.isNotBlank()))
    }

    private fun updateSubject(subject: String) {
        if (this::form.isInitialized) {
            // Editing replaces the message, recomputes validity with the current attachments, and
            // clears the draft text.
            form = form.copy(
                message = subject,
                formValid = isReplyValid(subject, form.attachments.values.toList()),
                draft = emptyString
            )
            postViewState(form)
        } else {
            // Without a loaded form, the only response is FormMissing.
            postViewState(ViewState.FormMissing)
        }
    }

    private fun checkFormState() {
        // SubmittingState is emitted only when exactly three attachments are stored; otherwise
        // SentState is emitted.
        offerViewEvent(
            if (isFormReady) {
                ReplyScreenState.SubmittingState
            } else {
                ReplyScreenState.SentState
            }
        )
    }
    private class ExceptionHandler(private val reducer: ComposeReplyReducer) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Logs the exception and posts it as an Error view state through the owning reducer.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "BeaconComposeReplyReducer CoroutineExceptionHandler Caught $exception")
            reducer.postViewState(ViewState.Error(exception))
        }
    }
}
