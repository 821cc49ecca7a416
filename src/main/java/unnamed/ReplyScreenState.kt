/*
 * Outcomes a reducer can emit for the reply screen: dismissed, closed with or without a draft,
 * submitting, sent, or an attachment upload failure carrying its exception.
 */
package unnamed

import com.melvinia.beacon.internal.domain.model.AttachmentUploadException

sealed class ReplyScreenState : ReducerEffect {
    object DismissedState : ReplyScreenState()

    data class CloseReplyScreen(val hasDraft: Boolean) : ReplyScreenState()
    object SentState : ReplyScreenState()
    object SubmittingState : ReplyScreenState()

    data class AttachmentUploadError(val exception: AttachmentUploadException) : ReplyScreenState()
}
