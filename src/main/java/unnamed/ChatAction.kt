package unnamed

import android.net.Uri

/**
 * Actions for the chat screen that a reducer handles; each carries only the data its own step
 * needs.
 */
sealed class ChatAction : ReducerAction {

    object Instance : ChatAction()
    data class LoadForm(val conversationId: String) : ChatAction()

    data class SendReply(val conversationId: String, val message: String, val attachments: List<Attachment2>) : ChatAction()

    data class DeleteAttachment(val fileName: String) : ChatAction()
    data class AttachmentSelected(
        val fileUri: Uri
    ) : ChatAction()

    /**
     * Closing passes the current draft text along with the conversation id.
     */
    data class CloseScreen(val conversationId: String, val draft: String) : ChatAction()

    data class ValidateForm(val message: String) : ChatAction()
}
